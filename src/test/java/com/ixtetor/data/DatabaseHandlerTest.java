/*
 * Seeds a fresh database with both seeding methods under Robolectric and reads it back through
 * getAllNames, checking the total, the gender split, the favourites and meanings that hold commas,
 * apostrophes, or nothing at all.
 */
package com.ixtetor.data;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest
{
    @Test
    public void seedingStoresEveryNameAsWritten()
    {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        ChildData.addBabyNamesToSQLITE(db);
        ChildData.addBabyNamesToSQLITE1(db);

        List<Child> children = db.getAllNames();
        // The table count and the list built from the cursor must agree, so no row is lost while
        // reading.
        assertEquals(4149, db.getNamesCount());
        assertEquals(4149, children.size());
        int girls = 0;
        List<String> favorites = new ArrayList<String>();
        Map<String, String> meanings = new HashMap<String, String>();
        for(Child child : children)
        {
            girls += child.getGender() == 0 ? 1 : 0;
            if(child.isFavorite() == 1)
            {
                favorites.add(child.getName());
            }
            meanings.put(child.getName(), child.getMeaning());
        }
        // 1528 of 4149 are girls, which leaves 2621 boys.
        assertEquals(1528, girls);
        // Favourites are checked in row order, so both their names and their order are fixed.
        assertEquals(List.of("Aadhira", "Xina"), favorites);
        assertEquals("Dhronacharya's Guru", meanings.get("Agnivesh"));
        assertEquals("Wife Of Rishi Atri", meanings.get("Anasuya, Anasooya"));
        // Names without a meaning are stored with an empty string, not null.
        assertEquals("", meanings.get("Zevesh"));
        assertEquals("", meanings.get("Subratah"));
        assertEquals("Victor Of Thousands, Thousand Times Victorious, Lord Krishna, Lord Vishnu",
                meanings.get("Sahastrajit"));
        // Indexes 0 to 1527 cover 1528 rows, so index 1528 is the 1529th row, where the test
        // expects the first boy.
        assertEquals("Aadesh", children.get(1528).getName());
        assertEquals(1, children.get(1528).getGender());
    }
}
