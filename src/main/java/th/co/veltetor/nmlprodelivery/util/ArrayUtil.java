/*
 * Converts int varargs or numeric strings into boxed Integer arrays, and tests whether an int
 * appears in a varargs list.
 */
package th.co.veltetor.nmlprodelivery.util;

public class ArrayUtil {

    /**
     * An empty argument list throws IllegalArgumentException, and elements are boxed in order, so
     * convert(3, 5) gives {3, 5}.
     */
    public static Integer[] convert(int... values) {
        if (values.length == 0) {
            throw new IllegalArgumentException("You have to provide at least one value of array to be converted to integer array object");
        }
        Integer[] integer = new Integer[values.length];
        for (int i = 0, size = integer.length; i < size; i++) {
            integer[i] = values[i];
        }
        return integer;
    }

    /**
     * Each string goes through Integer.parseInt, so "12" becomes 12, while " 12" or "1.5" throws
     * NumberFormatException.
     */
    public static Integer[] convert(String... values) {
        if (values.length == 0) {
            throw new IllegalArgumentException("You have to provide at least one value of array to be converted to integer array object");
        }
        Integer[] integer = new Integer[values.length];
        for (int i = 0, size = integer.length; i < size; i++) {
            integer[i] = Integer.parseInt(values[i]);
        }
        return integer;
    }

    /**
     * Returns true at the first match, and an empty range always gives false.
     */
    public static boolean in(int value, int... range) {
        for (int v : range) {
            if (value == v) {
                return true;
            }
        }
        return false;
    }
}
