// Stand-in for AndroidX's LinearLayoutManager: a vertical list, as the RecyclerView stand-in lays it out.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public static final int VERTICAL = 1;
    RecyclerView list;

    /**
     * The orientation is ignored and the list is always vertical, while AndroidX lays out
     * horizontally when asked.
     */
    public LinearLayoutManager(int orientation) {
    }

    public int findLastVisibleItemPosition() {
        return list.getLastVisiblePosition();
    }
}
