/*
 * Pads every RecyclerView item equally on all four sides.
 */
package utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A few dp around each list item. */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;

    public SpacingItemDecoration(Context context) {
        // 6 dp converted to pixels and truncated: density 2.625 gives 15.75, stored as 15.
        // Neighbouring items each add their own pad, so they sit 12 dp apart.
        spacing = (int) (6 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
