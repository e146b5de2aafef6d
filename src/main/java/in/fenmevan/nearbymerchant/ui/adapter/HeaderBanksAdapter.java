/*
 * Shows bank records in a PinnedHeaderListView, grouped under section titles, with
 * MySectionIndexer mapping between row positions and sections. The indexer is built from one title
 * and one row count per section, so the records must be ordered to match that grouping. getView
 * shows a row's group title only on the first row of its section. The adapter, registered as the
 * list's scroll listener, passes the first visible row to the list's configureHeaderView, and
 * getPinnedHeaderState and configurePinnedHeader use the same section lookup.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.HeadBankInfo;
import in.fenmevan.nearbymerchant.widget.PinnedHeaderListView;

import java.util.Arrays;
import java.util.List;

public class HeaderBanksAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedHeaderAdapter,
        AbsListView.OnScrollListener {
    public MySectionIndexer indexer;
    public List<HeadBankInfo.RecordsEntity> records;
    public LayoutInflater inflater;
    public int pinnedPosition = -1;

    public HeaderBanksAdapter(List<HeadBankInfo.RecordsEntity> records, MySectionIndexer indexer, Context ctx) {
        this.records = records;
        this.indexer = indexer;
        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public HeadBankInfo.RecordsEntity getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Out-of-range positions return the recycled view untouched, which may be null.
        if (records.size() <= position) return convertView;

        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.select_header_banks_item, null);
            holder = new ViewHolder();
            holder.group_title = (TextView) convertView.findViewById(R.id.group_title);
            holder.bank_name = (TextView) convertView.findViewById(R.id.bank_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HeadBankInfo.RecordsEntity bankInfo = records.get(position);
        int section = indexer.getSectionForPosition(position);
        // Only the first row of a section shows the group title; with counts {3, 2, 4}, rows 0, 3
        // and 5 show it.
        if (indexer.getPositionForSection(section) == position) {
            holder.group_title.setVisibility(View.VISIBLE);
            holder.group_title.setText(bankInfo.getFirstLetter());
        } else {
            holder.group_title.setVisibility(View.GONE);
        }
        holder.bank_name.setText(bankInfo.getHeadbankname());
        return convertView;
    }

    public static class ViewHolder {
        public TextView group_title;
        public TextView bank_name;
    }

    /**
     * Replaces, in place, the contents of the list passed to the constructor. The indexer is not
     * rebuilt, so its counts must still fit the new records.
     */
    public void setData(List<HeadBankInfo.RecordsEntity> recordsEntities) {
        records.clear();
        records.addAll(recordsEntities);
        notifyDataSetChanged();
    }

    public static class MySectionIndexer implements SectionIndexer {
        public final String[] sections;
        public final int[] positions;

        public final int count;

        public MySectionIndexer(String[] sections, int[] counts) {
            if (sections == null || counts == null) {
                // Throwing null raises a NullPointerException when either array is missing.
                throw null;
            }

            if (sections.length != counts.length) {
                throw new IllegalArgumentException(
                        "The sections and counts arrays must have the same length");
            }

            this.sections = sections;
            positions = new int[counts.length];
            int position = 0;
            // Trims titles in the caller's own array, replacing null with an empty string, and
            // records each section's start as the running sum of the earlier counts: counts {3, 2,
            // 4} give positions {0, 3, 5} and count 9.
            for (int i = 0; i < counts.length; i++) {
                if (sections[i] == null) {
                    sections[i] = "";
                } else {
                    sections[i] = sections[i].trim();
                }

                positions[i] = position;
                position += counts[i];
            }
            count = position;
        }

        public int getPositionForSection(int sectionIndex) {
            if (sectionIndex < 0 || sectionIndex >= sections.length) {
                return -1;
            }
            return positions[sectionIndex];
        }

        public int getSectionForPosition(int position) {
            // Rows outside 0..count-1 have no section and give -1.
            if (position < 0 || position >= count) {
                return -1;
            }
            // A miss returns -(insertion point) - 1, so -index - 2 is the section that starts
            // before the row: row 4 in {0, 3, 5} gives -3, and 3 - 2 = 1. With a zero count, two
            // sections share a start and either may be found.
            int index = Arrays.binarySearch(positions, position);
            return index >= 0 ? index : -index - 2;
        }

        public Object[] getSections() {
            return sections;
        }
    }

    @Override
    public void configurePinnedHeader(View headerView, int position, int alpha) {
        int section = indexer.getSectionForPosition(position);
        String title = (String) indexer.getSections()[section];
        TextView textView = (TextView) headerView.findViewById(
                R.id.group_title);
        textView.setText(title);
    }

    @Override
    public int getPinnedHeaderState(int position) {
        // Returns 0 for a negative row or for the row held in pinnedPosition. Otherwise it returns
        // 2 for the last row of a section that has a next section, and 1 for any other row. With
        // counts {3, 2, 4}, row 2 gives 2 because the next section starts at 3, and row 8 gives 1
        // because no section follows.
        if (position >= 0 && pinnedPosition != position) {
            pinnedPosition = -1;
            int realPosition = position;
            int section = indexer.getSectionForPosition(realPosition);
            int nextSectionPosition = indexer.getPositionForSection(section + 1);
            if (nextSectionPosition != -1 && realPosition == nextSectionPosition - 1) {
                return 2;
            }
            return 1;
        }
        return 0;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }
}
