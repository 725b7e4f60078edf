package app.melrinia.listeners;

/**
 * Abstract and holds only this constant. The array is public and its entries can still be changed
 * by any caller.
 */
public abstract class ThemeAttributes {
    // Attribute resource ids of a styleable
    public static final int[] ATTRIBUTES = {2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458,
            2130969459, 2130969461, 2130969465, 2130969466, 2130969467};
}
