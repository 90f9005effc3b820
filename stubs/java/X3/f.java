// Stand-in for the HTTP client's response body of one exchange: what an exchange hands back to
// read the body from. Nothing in this build reads from it, so it has no members.
package X3;

/**
 * The body of one response.
 */
public interface f {
}
