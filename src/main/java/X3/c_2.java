/*
 * Abstract holder of one shared static C3.b_2 instance, constructed with argument 2.
 */
package X3;

public abstract class c_2 {
    public static final C3.b_2 a = new C3.b_2(2);
}
