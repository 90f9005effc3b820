// Stand-in for the persistence library's schema validation result: whether the tables on disk
// match the expected ones, and if not, a message telling how.
package i0;

public final class D_2 {
    public final boolean valid;
    public final String message;

    public D_2(boolean valid, String message) {
        this.valid = valid;
        this.message = message;
    }
}
