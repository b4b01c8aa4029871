/*
 * String and Spannable helpers: plain and separator joins, removing split tokens found in a second
 * list, adding several spans to one range, and building bold header and detail blocks.
 */
package th.co.veltetor.nmlprodelivery.util;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;

public class TextUtil {

  /**
   * Joins the parts with no separator; the initial capacity is a guess of 24 characters per part.
   */
  public static String concat(String... strings) {
    if (strings.length == 0) {
      return "";
    }
    StringBuilder result = new StringBuilder(strings.length * 24);
    for (String string : strings) {
      result.append(string);
    }
    return result.toString();
  }

  /**
   * A separator goes before every later item that is non-null and non-empty, whatever came before
   * it, so (",", "", "b") gives ",b". Empty items get no separator.
   */
  public static String concat(CharSequence separator, CharSequence... strings) {
    StringBuilder result = new StringBuilder(strings.length * 24);
    for (int i = 0, strings1Length = strings.length; i < strings1Length; i++) {
      CharSequence string = strings[i];
      if (i > 0 && string != null && string.length() > 0) {
        result.append(separator);
      }
      result.append(string);
    }
    return result.toString();
  }

  /**
   * Remove inbetween if match with inBetweenWhat given pattern
   *
   * @param pattern       ใช้ใน split
   * @param whatText      ข้อมูลทั้งหมด
   * @param inBetweenWhat รายการที่ต้องการจะลบ
   * @return ลบรายการออกตาม inBetweenWhat แล้ว
   */
  public static String removeInBetweenPattern(String pattern, String whatText, String inBetweenWhat) {
    // A blank removal list or blank input returns whatText unchanged, and these checks run before
    // the pattern is checked, so an empty pattern only throws when there is real work to do.
    if (inBetweenWhat.trim().isEmpty()) {
      return whatText;
    }
    if (whatText.trim().isEmpty()) {
      return whatText;
    }
    if (pattern.isEmpty()) {
      throw new IllegalStateException("pattern must not empty");
    }

    StringBuilder result = new StringBuilder();
    // The pattern is used as a regex to split, but it is appended back literally. For example,
    // pattern ",", text "a,b,c" and removal "b" give "a,c". Split also drops trailing empty
    // tokens.
    String[] whatTextArray = whatText.split(pattern);
    String[] inBetweenWhatArray = inBetweenWhat.split(pattern);
    for (String text : whatTextArray) {
      boolean matchPattern = false;
      for (String betweenText : inBetweenWhatArray) {
        if (text.equals(betweenText)) {
          matchPattern = true;
          break;
        }
      }
      if (!matchPattern) {
        // No separator goes before the first kept token, so removing leading tokens leaves no
        // leading separator.
        if (result.length() > 0) {
          result.append(pattern);
        }
        result.append(text);
      }
    }
    return result.toString();
  }

  /**
   * All the spans get the same start and end and exclusive bounds, so text typed at either edge
   * does not take on the styles.
   */
  public static Spannable setSpans(Spannable spannable, int start, int end, Object... spans) {
    for (Object span : spans) {
      spannable.setSpan(span, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    return spannable;
  }

  /**
   * Each row is {header, detail}. A null header, or a null or empty detail, skips the row. The
   * header and its newline are bold, and each detail ends with "\n".
   */
  public static CharSequence getHeaderDetailFormat(CharSequence newLine, CharSequence[][] headerDetailList) {
    SpannableStringBuilder builder = new SpannableStringBuilder();
    for (CharSequence[] headerDetailArray : headerDetailList) {
      CharSequence header = headerDetailArray[0];
      CharSequence detail = headerDetailArray[1];
      if (header == null || detail == null || TextUtils.isEmpty(detail)) {
        continue;
      }
      int start = builder.length();
      builder.append(header);
      // An empty header adds no newline, so the detail starts on the header's line.
      if (!TextUtils.isEmpty(header)) {
        builder.append(newLine);
      }
      int end = builder.length();
      builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

      builder.append(detail)
          .append("\n");
    }

    int resultLength = builder.length();
    // Removes the trailing "\n" of the last detail. For {{"Name","Ann"},{"Age","30"}} the result
    // is "Name\nAnn\nAge\n30".
    if (resultLength > 0) {
      builder.delete(resultLength - 1, resultLength);
    }
    return builder;
  }

}
