/*
 * One shared instance, whose text form is always "kotlin.Unit".
 */
package app.result;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
