// Stand-in for datatransport's priority mapping: b() gives the priority stored under a number.
package R1;

public class a_2 {
    private static final String[] priorities = {"DEFAULT", "VERY_LOW", "HIGHEST"};

    public static Object b(int value) {
        if (value < 0 || value >= priorities.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        // Returns a name string; datatransport returns a Priority enum value.
        return priorities[value];
    }
}
