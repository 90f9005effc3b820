// Stand-in for SwipeRefreshLayout.OnRefreshListener: told when the user pulls the list down.
package refresh;

/**
 * Called by SwipeRefreshLayout when a pull at the top of its list asks for fresh content.
 */
public interface RefreshListener {
    void handle();
}
