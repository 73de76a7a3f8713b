/*
 * Seeds the names database only when it is empty, copies every stored row into ChildData.childList
 * and closes the helper, so later filtering reads that in-memory list, not the database.
 * showChildren is the one refresh path: a change of radio button, every edit of the text and the
 * end of onCreate all call it. It reads genderGroup, nameText and adapter, so all three are
 * assigned before the listeners and the first call.
 */
package com.ixtetor.data;

import java.util.List;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * The launcher: seeds the database on the first start, loads the children into ChildData and
 * shows the names of the chosen gender that start with the typed text, or the favourites.
 */
public class MainActivity extends Activity
{
    private RadioGroup genderGroup;
    private EditText nameText;
    /**
     * The rows are filled by the overriding getView below, so Child needs no toString of its own
     * for display.
     */
    private ArrayAdapter<Child> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        DatabaseHandler db = new DatabaseHandler(this);
        // Seeding only an empty table keeps a second start from inserting every name again;
        // MainActivityTest checks the count stays 4149.
        if(db.getNamesCount() == 0)
        {
            // Row ids follow insertion order, and getAllNames sorts by id, so the order of these
            // two calls fixes the order the list shows.
            ChildData.addBabyNamesToSQLITE(db);
            ChildData.addBabyNamesToSQLITE1(db);
        }
        // The whole table is loaded before the first showChildren, because the filtered lists come
        // from ChildData.
        ChildData.childList = db.getAllNames();
        db.close();

        genderGroup = findViewById(R.id.gender);
        nameText = findViewById(R.id.name_text);
        // super.getView fills text1 from the item's toString, so both text views are overwritten
        // with the name and the meaning.
        adapter = new ArrayAdapter<Child>(this, android.R.layout.simple_list_item_2, android.R.id.text1)
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).getName());
                ((TextView) row.findViewById(android.R.id.text2)).setText(getItem(position).getMeaning());
                return row;
            }
        };
        ((ListView) findViewById(R.id.children)).setAdapter(adapter);

        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                showChildren();
            }
        });
        nameText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                showChildren();
            }
        });
        // Fills the list once at start, before any change event has fired.
        showChildren();
    }

    /**
     * Fills the list from ChildData: the favourites, or the chosen gender filtered by the text.
     */
    private void showChildren()
    {
        int checked = genderGroup.getCheckedRadioButtonId();
        // With no button checked the id is -1, which is neither favorites nor boys, so gender 0
        // (girls) is used.
        List<Child> children = checked == R.id.favorites ? new ChildData().getFavoriteChildList()
                : new ChildData().getChildList(checked == R.id.boys ? 1 : 0, nameText.getText().toString());
        // Clearing first means the new result replaces the old rows instead of being appended to
        // them.
        adapter.clear();
        adapter.addAll(children);
    }
}
