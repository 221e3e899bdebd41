// Stand-in for xander.elasticity.ElasticityHelper (Elasticity library). The library adds an
// elastic over-scroll (bounce) effect to a scrolling view; that effect is cosmetic, so this
// stand-in leaves the view's own over-scroll as it is.
package xander.elasticity;

import androidx.recyclerview.widget.RecyclerView;

public class ElasticityHelper {

    private ElasticityHelper() {
    }

    public static void setUpOverScroll(RecyclerView recyclerView, ORIENTATION orientation) {
        // Intentionally empty: the bounce effect is visual only.
    }
}
