/*
 * Adapts a list of question titles and a map from each title to its answers for an expandable
 * list. Groups and children are looked up by position through the titles list, so the order of
 * titles decides the order on screen. Both kinds of row come from the same single text view
 * layout, built by row.
 */
package com.velrabex.whatscan.whatscaneweb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.whatscan.velrabex.whatsscanweb.app.R;

import java.util.HashMap;
import java.util.List;

/**
 * The FAQ's questions as groups, each with its answers as children, every row one text view.
 */
public class FaqListAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> titles;
    /**
     * Every title must be a key in this map, because child counts and child lookups use the title
     * as the key.
     */
    private HashMap<String, List<String>> answers;

    public FaqListAdapter(Context context, List<String> titles, HashMap<String, List<String>> answers) {
        this.context = context;
        this.titles = titles;
        this.answers = answers;
    }

    @Override
    public int getGroupCount() {
        return titles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Example: when titles.get(1) maps to a one-element list, group 1 shows one answer.
        return answers.get(titles.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return titles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return answers.get(titles.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are only positions; hasStableIds returning false tells the list not to rely on them
        // across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return row((String) getGroup(groupPosition), convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return row((String) getChild(groupPosition, childPosition), convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Reuses the recycled view when there is one, so every row layout must contain the faqText
     * view whatever kind of row it was inflated for.
     */
    private View row(String text, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.faq_row, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.faqText)).setText(text);
        return convertView;
    }
}
