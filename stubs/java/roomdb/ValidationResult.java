// Stand-in for the persistence library's schema validation result: whether the tables on disk
// match the expected ones, and if not, a message telling how.
package roomdb;

public final class ValidationResult {
    public final boolean valid;
    public final String message;

    public ValidationResult(boolean valid, String message) {
        this.valid = valid;
        this.message = message;
    }
}
