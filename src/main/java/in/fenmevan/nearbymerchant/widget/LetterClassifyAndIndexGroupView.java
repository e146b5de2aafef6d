/*
 * Alphabetical index list: a list view whose rows are grouped under letter sections with a pinned
 * section header, plus a side letter strip that jumps to a section. setData counts the items per
 * first pinyin letter, builds a MySectionIndexer from those counts and the section titles, and
 * gives both to DefaultAdapter. The adapter uses the indexer to show a section title on the first
 * row of each section and to drive the pinned header while the list scrolls. The list passed in
 * must already be ordered by letter in letterCollection order, because sections come from counts
 * alone.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrabex.essential.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.utils.PinYin2Abbreviation;

import java.util.Arrays;
import java.util.List;


public class LetterClassifyAndIndexGroupView extends FrameLayout {
    public Context context;
    public PinnedHeaderListView listView;
    public BladeView bladeView;
    /**
     * Letters used to classify items and to fill the side strip. Its order defines the section
     * order, and its length must equal that of classifyLetters when data is bound.
     */
    public String letterCollection = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * Titles shown for each section. By default this is the shared indexLetters array, which
     * MySectionIndexer trims in place.
     */
    public String[] classifyLetters;
    public static final String[] indexLetters = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P","Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    public DefaultAdapter adapter;
    public MySectionIndexer sectionIndexer;
    public AdapterView.OnItemClickListener itemClickListener;

    public LetterClassifyAndIndexGroupView(@NonNull Context context) {
        this(context, null);
    }

    public LetterClassifyAndIndexGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterClassifyAndIndexGroupView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        classifyLetters = indexLetters;
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        this.context = context;

        listView = new PinnedHeaderListView(context);
        listView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setDivider(null);
        this.addView(listView);

        bladeView = new BladeView(context);
        LayoutParams bladeViewLp = new LayoutParams(ScreenUtil.dip2px(context, 30), LayoutParams.MATCH_PARENT);
        bladeViewLp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        bladeView.setLayoutParams(bladeViewLp);
        bladeView.setBackgroundResource(R.color.palette_transparent);
        this.addView(bladeView);

        // Must run after bladeView exists, because setLetterCollection hands the letters to it.
        setLetterCollection("#ABCDEFGHIJKLMNOPQRSTUVWXYZ");

        bladeView.setOnItemClickListener(s -> scrollToLetter(s));
    }

    private void scrollToLetter(String letter) {
        if (!TextUtils.isEmpty(letter)) {
            // The letter's position in letterCollection is used directly as the section index; for
            // example "B" gives 2, which maps to the first row of the third section. Before any
            // data is bound, sectionIndexer is null and the tap does nothing.
            int position = letterCollection.indexOf(letter);
            if (sectionIndexer != null) {
                position = sectionIndexer.getPositionForSection(position);
                listView.setSelection(position);
            }
        }
    }

    public void setClassifyLetterCollection(String[] collection) {
        // Takes effect only at the next setData call.
        this.classifyLetters = collection;
    }

    public void setAdapter(DefaultAdapter adapter) {
        this.adapter = adapter;
    }

    public void setData(List<? extends IndexDataInterface> listData) {
        // Null or empty lists are logged and ignored, and the previous content stays in place.
        if (listData == null || listData.size() == 0) {
            Log.e("LetterClassifyAndIndexG", "setData: data list is " + listData);
            return;
        }

        bindData(listData);
    }

    public void setLetterCollection(String letterCollection) {
        if (letterCollection == null || letterCollection.length() == 0) {
            Log.e("LetterClassifyAndIndexG", "setLetterCollection: letterCollection is " + letterCollection);
            return;
        }
        this.letterCollection = letterCollection;
        // Splits the string into one-character entries for the strip, so "#AB" becomes "#", "A",
        // "B".
        String[] letters = new String[letterCollection.length()];
        for (int i = 0; i < letters.length; i++) {
            letters[i] = String.valueOf(letterCollection.charAt(i));
        }
        bladeView.setIndexLetterCollection(letters);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // Stored so that bindData can attach it again after replacing the adapter.
        this.itemClickListener = listener;
        listView.setOnItemClickListener(listener);
    }

    public final void bindData(List<? extends IndexDataInterface> listData) {
        // Count items per first letter; items whose letter is not in the collection go to the first section
        int[] counts = new int[letterCollection.length()];
        for (IndexDataInterface item : listData) {
            // Only the first character of the pinyin conversion is used, matched case-sensitively
            // against letterCollection.
            String str = PinYin2Abbreviation.cn2py(item.getIndexString()).substring(0, 1);
            int index = letterCollection.indexOf(str);
            if (index == -1) {
                counts[0] += 1;
                continue;
            }
            counts[index] += 1;
        }

        // Throws IllegalArgumentException if classifyLetters and letterCollection differ in
        // length.
        sectionIndexer = new MySectionIndexer(classifyLetters, counts);

        // An existing adapter is reused; its list is replaced with listData and its indexer
        // replaced too.
        if (adapter == null) {
            adapter = new DefaultAdapter(context, listData);
        } else {
            adapter.data = listData;
        }
        adapter.setSectionIndexer(sectionIndexer);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        // The adapter receives scroll events so it can reposition the pinned header.
        listView.setOnScrollListener(adapter);
        // A new header view is inflated on every bind.
        listView.setPinnedHeaderView(LayoutInflater.from(context).inflate(R.layout.viewholder_letter_header, listView, false));
    }


    public static class DefaultAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedHeaderAdapter, AbsListView.OnScrollListener {
        public List<? extends IndexDataInterface> data;
        /**
         * The value -1 means no position is suppressed in getPinnedHeaderState.
         */
        public int pinnedPosition = -1;
        public LayoutInflater inflater;
        public MySectionIndexer mSectionIndexer;


        public DefaultAdapter(Context context, List<? extends IndexDataInterface> data) {
            inflater = LayoutInflater.from(context);
            this.data = data;
        }

        @Override
        public void configurePinnedHeader(View header, int position, int alpha) {
            // position is the first visible row, so the header shows the title of the section at
            // the top of the list.
            int section = mSectionIndexer.getSectionForPosition(position);
            String title = mSectionIndexer.getSections()[section];
            ((TextView) header.findViewById(R.id.tv_title)).setText(title);
        }

        @Override
        public int getCount() {
            return data == null ? 0 : data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        // 0: header gone, 1: header visible, 2: header pushed up by the next section
        @Override
        public int getPinnedHeaderState(int position) {
            if (position < 0) {
                return 0;
            }
            // A position equal to a set pinnedPosition gets state 0; any other position clears
            // pinnedPosition.
            if (pinnedPosition != -1 && pinnedPosition == position) {
                return 0;
            }

            pinnedPosition = -1;

            int realPosition = position;
            int section = mSectionIndexer.getSectionForPosition(realPosition);
            int nextSectionPosition = mSectionIndexer.getPositionForSection(section + 1);
            // Example: counts 2, 0, 3 give starts 0, 2, 2. Position 1 is in section 0 and the next
            // start is 2, so it is the last row of its section and gets state 2. For the last
            // section getPositionForSection returns -1, so the state stays 1.
            if (nextSectionPosition != -1 && realPosition == nextSectionPosition - 1) {
                return 2;
            }
            return 1;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            // Rows are recycled, and the holder caches the two text views in the view's tag.
            if (convertView == null) {
                view = inflater.inflate(R.layout.viewholder_letter_index_item, parent, false);
                holder = new ViewHolder();
                holder.title = view.findViewById(R.id.tv_title);
                holder.content = view.findViewById(R.id.tv_content);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            IndexDataInterface currentData = data.get(position);
            int section = mSectionIndexer.getSectionForPosition(position);
            // Only the first row of a section shows its title. With starts 0, 2, 2, row 2 resolves
            // to section 2, so the empty section 1 never gets a title row.
            if (mSectionIndexer.getPositionForSection(section) == position) {
                holder.title.setVisibility(VISIBLE);
                String title = mSectionIndexer.getSections()[section];
                holder.title.setText(title);
            } else {
                holder.title.setVisibility(GONE);
            }

            holder.content.setText(currentData.getIndexString());

            return view;
        }

        public void setSectionIndexer(MySectionIndexer sectionIndexer) {
            this.mSectionIndexer = sectionIndexer;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Only a PinnedHeaderListView can reposition its header; other list views are ignored.
            if (view instanceof PinnedHeaderListView) {
                ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
            }
        }

        public static class ViewHolder {
            public TextView title;
            public TextView content;
        }
    }

    public interface IndexDataInterface {
        String getIndexString();
    }

    /**
     * Maps list positions to sections from running totals of per-section counts, so positions must
     * be grouped by section, in section order.
     */
    public static class MySectionIndexer implements SectionIndexer {
        public final String[] sections;
        public final int[] sectionStarts;
        public final int totalCount;

        public MySectionIndexer(String[] classifyFlag, int[] count) {
            if ((classifyFlag == null) || (count == null)) {
                // throw null raises a NullPointerException.
                throw null;
            }
            if (classifyFlag.length != count.length) {
                throw new IllegalArgumentException("The sections and counts arrays must have the same length");
            }
            // The caller's array is kept and trimmed in place, not copied.
            this.sections = classifyFlag;
            this.sectionStarts = new int[count.length];

            int start = 0;
            for (int i = 0; i < count.length; i++) {
                if (this.sections[i] == null) {
                    this.sections[i] = "";
                } else {
                    this.sections[i] = this.sections[i].trim();
                }
                // Example: counts 2, 0, 3 give sectionStarts 0, 2, 2 and a totalCount of 5.
                this.sectionStarts[i] = start;
                start += count[i];
            }
            this.totalCount = start;
        }

        @Override
        public String[] getSections() {
            return this.sections;
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            // Out-of-range sections, including the one past the last, give -1, which
            // getPinnedHeaderState reads as no next section.
            if ((sectionIndex < 0) || (sectionIndex >= this.sections.length)) {
                return -1;
            }
            return this.sectionStarts[sectionIndex];
        }

        @Override
        public int getSectionForPosition(int position) {
            // Positions outside 0 to totalCount - 1 give -1, so with no items every position
            // yields -1.
            if ((position < 0) || (position >= totalCount)) {
                return -1;
            }
            // The binary search works because sectionStarts never decreases; with duplicate starts
            // it may land on any of them.
            int index = Arrays.binarySearch(this.sectionStarts, position);
            // Empty sections share a start; move to the last section with that start
            if (index >= 0) {
                for (int i = index; i < this.sectionStarts.length; i++) {
                    if (this.sectionStarts[index] < this.sectionStarts[i]) {
                        index = i - 1;
                        break;
                    }
                    // Reached when every later start matches, e.g. position 2 with starts 0, 2, 2
                    // ends at section 2.
                    if (i == this.sectionStarts.length - 1) {
                        index = i;
                        break;
                    }
                }
            }
            // A miss returns -(insertion point) - 1, so -index - 2 is the section just before the
            // insertion point, which is the one containing the position. With starts 0, 2, 2,
            // position 1 has insertion point 1, index -2 and result 0; position 4 has insertion
            // point 3, index -4 and result 2.
            return index < 0 ? -index - 2 : index;
        }
    }
}
