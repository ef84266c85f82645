/*
 * Fills a GridLayout with one cell per string in a list of rows. The outer list index becomes the
 * cell's row and the inner index its column, so rows may have different lengths. For example,
 * [["a","b"],["c"]] gives a at (0,0), b at (0,1) and c at (1,0).
 */
package com.elrito.android.ui.contentrendering.viewholder;

import android.view.LayoutInflater;

import androidx.gridlayout.widget.GridLayout;

import com.elrito.android.ui.contentrendering.databinding.GeekboxChartItemBinding;

import java.util.List;

public final class GeekboxChartBindingAdapters {
    public static final GeekboxChartBindingAdapters INSTANCE = new GeekboxChartBindingAdapters();

    private GeekboxChartBindingAdapters() {
    }

    public static final void setChartData(GridLayout gridLayout, List<? extends List<String>> list) {
        // Clears any cells from an earlier call first, so binding new data replaces the grid
        // instead of adding to it. An empty list leaves the grid empty.
        gridLayout.removeAllViews();
        int row = 0;
        for (List<String> rowValues : list) {
            int column = 0;
            for (String text : rowValues) {
                // Each cell is inflated straight into the grid at its row and column
                GeekboxChartItemBinding itemBinding = GeekboxChartItemBinding.inflate(LayoutInflater.from(gridLayout.getContext()), gridLayout, true);
                itemBinding.setRow(row);
                itemBinding.setColumn(column);
                itemBinding.setText(text);
                // The column is reset for each row, so every row starts at column 0.
                column++;
            }
            row++;
        }
    }
}
