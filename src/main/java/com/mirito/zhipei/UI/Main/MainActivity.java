/*
 * Handles the bottom bar through the single click handler that BasicActivity requires. onCreate
 * routes every tab view to onClick and opens tab 0. onClick turns the clicked id into its index,
 * and showTab applies that index to the bar and the pages in one transaction.
 */
package com.mirito.zhipei.UI.Main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mirito.zhipei.R;
import com.mirito.zhipei.UI.Basic.BasicActivity;
import com.mirito.zhipei.UI.Main.Home.HomeFragment;
import com.mirito.zhipei.UI.Main.Publication.PublicationFragment;
import com.mirito.zhipei.UI.Main.RegProgramme.RegProgrammeFragment;

/**
 * The start: a bottom bar of three tabs, each showing its page and hiding the others. Pages are
 * added on their first show and kept, so a page comes back as it was left.
 */
public class MainActivity extends BasicActivity {

    private final int[] tabs = {R.id.tv_home, R.id.tv_publication, R.id.tv_reg_programme};
    /**
     * tabs and fragments are parallel: index i pairs a bar view with its page. Reordering one
     * array without the other mismatches them.
     */
    private final Fragment[] fragments = {new HomeFragment(), new PublicationFragment(), new RegProgrammeFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        for (int tab : tabs) {
            findViewById(tab).setOnClickListener(this);
        }
        showTab(0);
    }

    /**
     * Only the view at index is marked selected. Only pages already added are hidden, so a tab
     * never opened stays out of the manager. Example: from the start, showTab(2) adds page 2 and
     * hides page 0, and page 1 is untouched.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            findViewById(tabs[i]).setSelected(i == index);
            if (i == index) {
                if (fragments[i].isAdded()) {
                    transaction.show(fragments[i]);
                } else {
                    transaction.add(R.id.fl_content, fragments[i]);
                }
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        // commit is scheduled rather than run at once, so the page changes after the main looper
        // runs. This is why the tests idle after a click.
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (v.getId() == tabs[i]) {
                showTab(i);
            }
        }
    }
}
