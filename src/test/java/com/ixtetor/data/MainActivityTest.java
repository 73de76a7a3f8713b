/*
 * Drives MainActivity under Robolectric and reads the list back through its adapter, so each row
 * is checked as the overriding getView renders it. Typing text and clicking radio buttons go
 * through the activity's own listeners, so every check exercises showChildren. The tests cover a
 * repeated start, the name filter for each gender, case, an empty filter and the favourites.
 */
package com.ixtetor.data;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Starts the app as its launcher does, on a fresh database, and uses its one screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    /** What the list shows, a row a line: the name, " - ", the meaning. */
    private static List<String> shown(MainActivity activity)
    {
        ListView list = activity.findViewById(R.id.children);
        ListAdapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<String>();
        for(int i = 0; i < adapter.getCount(); i++)
        {
            // A null convertView makes the adapter build each row the way the ListView would.
            View row = adapter.getView(i, null, list);
            rows.add(((TextView) row.findViewById(android.R.id.text1)).getText() + " - "
                    + ((TextView) row.findViewById(android.R.id.text2)).getText());
        }
        return rows;
    }

    /**
     * setText fires afterTextChanged, which refreshes the list at once, so the next shown call
     * already sees the new rows.
     */
    private static void type(MainActivity activity, String text)
    {
        ((EditText) activity.findViewById(R.id.name_text)).setText(text);
    }

    @Test
    public void startSeedsOnceAndShowsTheGirls()
    {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        List<String> girls = shown(activity);
        assertEquals(1528, girls.size());
        assertEquals("Aadhira - Moon", girls.get(0));

        // A second start on the same database must not seed again: the count stays 4149 and the
        // girls stay 1528.
        activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(4149, new DatabaseHandler(activity).getNamesCount());
        assertEquals(1528, shown(activity).size());
    }

    @Test
    public void filterShowsTheChosenGenderByTheStartOfTheName()
    {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Only girls' names beginning with "Ana" match; "Anasuya, Anasooya" is one stored name.
        type(activity, "Ana");
        assertEquals(List.of("Anahita - Graceful", "Anamika - Ring-Finger", "Anandi - Jovial", "Anandini - Joyful",
                "Ananya - Without A Second", "Anasuya, Anasooya - Wife Of Rishi Atri", "Anaya - God answer",
                "Anakha - Sinless, Hindu Goddess Parvati/Lakshmi"), shown(activity));

        // Switching to boys keeps the typed "Ana" filter.
        activity.findViewById(R.id.boys).performClick();
        List<String> boys = new ArrayList<String>();
        for(String row : shown(activity))
        {
            boys.add(row.substring(0, row.indexOf(" - ")));
        }
        assertEquals(List.of("Anagh", "Anand", "Anandmoorti", "Anang", "Anant", "Anantram", "Ananyo", "Anay"), boys);
        type(activity, "Sudarshan");
        assertEquals(List.of("Sudarshan - Good Looking"), shown(activity));
        // "Lord" occurs in meanings but begins no name, so only the name is matched.
        type(activity, "Lord");
        assertEquals(0, shown(activity).size());

        // Lower-case "ana" finds nothing, so matching is case-sensitive.
        type(activity, "ana");
        assertEquals(0, shown(activity).size());
        type(activity, "");
        // An empty filter lists every boy: 4149 - 1528 = 2621.
        assertEquals(2621, shown(activity).size());
    }

    @Test
    public void favouritesShowAadhiraAndXina()
    {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The favourites view ignores the gender.
        activity.findViewById(R.id.favorites).performClick();
        assertEquals(List.of("Aadhira - Moon", "Xina - Stylish"), shown(activity));
    }
}
