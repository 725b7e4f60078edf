/*
 * An unchecked exception whose constructors build the message from text, from a Parcel's read
 * position and size, from a number, or take a cause.
 */
package app.result;

import util.Strings;

import android.os.Parcel;

public final class ParcelException extends RuntimeException {
    private static String describe(String message, Parcel parcel) {
        int remaining = parcel.dataPosition();
        int remaining2 = parcel.dataSize();
        // Only the position and size are read, so message "bad" at pos 8 of size 16 gives "bad
        // Parcel: pos=8 size=16".
        return message + " Parcel: pos=" + remaining + " size=" + remaining2;
    }

    public ParcelException(String message) {
        super(message);
    }

    public ParcelException(String str, Parcel parcel) {
        super(describe(str, parcel));
    }

    public ParcelException(int i) {
        // The builder's capacity is the three characters of "r: " plus the digit count of i, so i
        // = 42 reserves 5.
        super(Strings.appendNumber(i, "r: ", new StringBuilder(String.valueOf(i).length() + 3)));
    }

    public ParcelException() {
    }

    public ParcelException(String str, int i) {
        super(str);
    }

    public ParcelException(String message, Throwable cause) {
        super(message, cause);
    }

    public ParcelException(Throwable cause) {
        super(cause);
    }
}
