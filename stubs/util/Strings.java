// Stand-in for a string helper: concatenation and a number after a prefix.
package util;

public final class Strings {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendNumber(int number, String prefix, StringBuilder builder) {
        builder.append(prefix);
        builder.append(number);
        return builder.toString();
    }
}
