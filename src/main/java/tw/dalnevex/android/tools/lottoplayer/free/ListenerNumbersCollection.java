/*
 * Tracks which numbers in a range the user has toggled on, up to countMax of them, and reports
 * either the chosen numbers or the rest of the range. Each clicked view's id is the number it
 * stands for.
 */
package tw.dalnevex.android.tools.lottoplayer.free;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class ListenerNumbersCollection implements View.OnClickListener {
    private ArrayList<Integer> numbersSelected;
    private int
            rangeMin,
            rangeMax,
            countNow = 0,
            countMax,
            color_unselected = 0xffffffff,
            color_selected = 0xff000000;

    public ListenerNumbersCollection(int rangeMin, int rangeMax, int countMax) {
        // The bounds are put in order here, so (10, 1) gives the range 1 to 10.
        this.rangeMin = Math.min(rangeMin, rangeMax);
        this.rangeMax = Math.max(rangeMin, rangeMax);
        this.countMax = countMax;
        numbersSelected = new ArrayList<>();
        resetStatus();
    }

    public void resetStatus() {
        numbersSelected.clear();
        countNow = 0;
    }

    public int[] getNumbers(boolean flagListSelected) {
        int[] numbers;
        // true returns the selections in click order. false returns the range minus the selections
        // in ascending order; for example, range 1 to 5 with {4, 2} selected gives {1, 3, 5}.
        if (flagListSelected) {
            numbers = new int[numbersSelected.size()];
            for (int i = 0; i < numbersSelected.size(); i++) {
                numbers[i] = numbersSelected.get(i);
            }
        } else {
            ArrayList<Integer> listUnselected = new ArrayList<>();
            for (int i = rangeMin; i <= rangeMax; i++) {
                if (! numbersSelected.contains(i)) listUnselected.add(i);
            }
            numbers = new int[listUnselected.size()];
            for (int i = 0; i < listUnselected.size(); i++) {
                numbers[i] = listUnselected.get(i);
            }
        }
        return numbers;
    }

    @Override
    public void onClick(View view) {
        // The clicked view must be a LinearLayout whose first child is a TextView, or the casts
        // throw.
        TextView textView_number = (TextView) ((LinearLayout) view).getChildAt(0);
        int numberNow = view.getId();
        if (numbersSelected.contains(numberNow)) {
            // Removes by index, because remove(int) on an ArrayList<Integer> would treat the
            // number as a position.
            numbersSelected.remove(numbersSelected.indexOf(numberNow));
            textView_number.setSelected(false);
            textView_number.setTextColor(color_unselected);
            countNow--;
        } else if (! numbersSelected.contains(numberNow)){
            // Once countMax numbers are chosen, further new picks are ignored, though deselecting
            // still works.
            if (countNow + 1 > countMax) return;
            numbersSelected.add(numberNow);
            textView_number.setSelected(true);
            textView_number.setTextColor(color_selected);
            countNow++;
        }
    }
}
