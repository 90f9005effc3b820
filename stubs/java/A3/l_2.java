// Stand-in for the language runtime's one-argument function type: a block run with one value,
// here the database connection that a transaction hands to it.
package A3;

public interface l_2<P, R> {
    R invoke(P p1);
}
