/*
 * Wraps strings and files as OkHttp request bodies, all tagged multipart/form-data, and builds
 * named file parts from them; JobUpdateUtil uses the string form for every text field.
 */
package th.co.veltetor.nmlprodelivery.util;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 *
 * This class is to create OkHttp's RequestBody for multipart request
 */
public class OkHttpMultipartUtil {
    public static final String MULTIPART_FORM_DATA = "multipart/form-data";
    public static final MediaType MEDIA_TYPE_MULTIPART = MediaType.parse(MULTIPART_FORM_DATA);

    public static RequestBody createRequestBodyString(String string){
        return RequestBody.create(MEDIA_TYPE_MULTIPART, string);
    }

    public static RequestBody createRequestBodyFile(File file){
        return RequestBody.create(MEDIA_TYPE_MULTIPART, file);
    }

    /**
     * fileKey is the form field name and fileName the file name sent with the part.
     */
    public static MultipartBody.Part createPartFile(String fileKey, String fileName, File file){
        return MultipartBody.Part.createFormData(fileKey, fileName, createRequestBodyFile(file));
    }
}
