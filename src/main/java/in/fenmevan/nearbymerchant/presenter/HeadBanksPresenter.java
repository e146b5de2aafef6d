/*
 * Loads the head-bank list, builds an alphabetically sectioned list with common banks repeated in
 * a leading section, and passes the user's choice to the listener. init shows or hides a suggested
 * bank from the Bundle and subscribes. BanksSubscriber then sorts the records, derives each bank's
 * first letter from its name, counts rows per section, builds the section indexer and renders.
 * setView and setListener must run first, and chooseLetter needs the indexer that only a
 * successful load creates.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ReactiveExecutor;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.HeadBankInfo;
import in.fenmevan.nearbymerchant.data.entity.RegisterInfo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.ui.adapter.HeaderBanksAdapter;
import in.fenmevan.nearbymerchant.utils.PinYin2Abbreviation;
import in.fenmevan.nearbymerchant.view.HeadBanksView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class HeadBanksPresenter extends BasePresenter {
    private HeadBanksView listView;
    private HeadBanksView.InteractionListener listener;

    /**
     * Section labels: the first entry heads the common-bank section, followed by A to Z, 27
     * sections in all. Their positions line up with the lookup string used in chooseLetter and
     * onNext.
     */
    private static final String[] LETTERS = new String[]{
            "热门银行", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private HeaderBanksAdapter.MySectionIndexer sectionIndexer;

    private UserDataRepository repository;
    private Context context;
    /**
     * Row count per section, indexed like LETTERS; it is filled in onNext and handed to the
     * section indexer.
     */
    private int[] letterCounts = new int[LETTERS.length];

    private int bankId;

    private String bankName;
    @Inject
    public HeadBanksPresenter(UserDataRepository repository, Context context) {
        this.repository = repository;
        this.context = context;
    }

    public void setView(HeadBanksView view) {
        listView = view;
    }

    public void setListener(HeadBanksView.InteractionListener l) {
        listener = l;
    }

    /**
     * Maps a one-character label to its section index, so "C" gives 3, then scrolls the list to
     * that section's first row; -1 from the indexer means there is no row to scroll to.
     */
    public void chooseLetter(String s) {
        if (!TextUtils.isEmpty(s)) {
            int position = sectionIndexer.getPositionForSection("热ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(s));
            if (position != -1) {
                listView.setBankListSelection(position);
            }
        }
    }

    /**
     * Chooses the suggested bank whose name and id came from init's Bundle.
     */
    public void clickAdviceBank() {
        this.listener.onChooseHeadBank(bankName, bankId);
    }

    /**
     * Stores the choice in the shared RegisterInfo instance before notifying the listener.
     */
    public void clickChooseBank(HeadBankInfo.RecordsEntity info) {

        RegisterInfo.getInstance().setHeadbankname(info.getHeadbankname());
        RegisterInfo.getInstance().setHeadbankId(info.getHeadbankid());
        listener.onChooseHeadBank(info.getHeadbankname(), info.getHeadbankid());
    }

    public void handleBack() {
        listener.finishActivity();
    }

    public void init(Bundle data) {

        if (data != null) {
            // Bundle.getInt returns 0 when "bank_id" is missing.
            bankId = data.getInt("bank_id");
            bankName = data.getString("bank_name");
            if (!TextUtils.isEmpty(bankName)) {
                listView.showAdviceBankInfo(bankName);
            } else {
                listView.hideAdviceBankInfo();
            }
        } else {
            listView.hideAdviceBankInfo();
        }
        addSubscription(
                repository.getHeadBanks()
                        .compose(ReactiveExecutor.<HeadBankInfo>asycTransformer())
                        .subscribe(new BanksSubscriber(context))
        );

    }


    private class BanksSubscriber extends DefaultSubscriber<HeadBankInfo> {

        public BanksSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(HeadBankInfo headBankInfo) {
            super.onNext(headBankInfo);
            // Null or empty data shows a retry toast and hides the letter index instead of
            // rendering.
            if (headBankInfo == null || headBankInfo.getRecords() == null || headBankInfo.getRecords().size() <= 0) {
                listView.showToast(context.getString(R.string.data_error_please_retry));
                listView.hideLetterListView();
                return;
            }
            List<HeadBankInfo.RecordsEntity> records = headBankInfo.getRecords();

            // The response object itself serves as the comparator.
            Collections.sort(records, headBankInfo);

            List<HeadBankInfo.RecordsEntity> recommends = new ArrayList<>();
            String name = "";
            String letter = "";
            int size = records.size();
            for (int i = 0; i < size; i++) {
                HeadBankInfo.RecordsEntity info = records.get(i);
                if (info.getIscommon() == 1) {
                    recommends.add(info);
                }
                name = info.getHeadbankname();
                // The first letter comes from the pinyin abbreviation of the name's first
                // character, and its position in the lookup string picks the counter to increment.
                letter = PinYin2Abbreviation.cn2py(name.substring(0, 1));
                info.setFirstLetter(letter);
                int x = "热ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(letter);
                letterCounts[x] += 1;
            }

            // The loop counted every bank under its own letter only, so slot 0 is set to the
            // number of common banks shown at the top.
            letterCounts[0] = recommends.size();
            List<HeadBankInfo.RecordsEntity> data = new ArrayList<>();

            // Common banks come first and are then listed again under their letters: 3 records
            // with one common bank give 4 rows and a count of 1 in slot 0.
            data.addAll(recommends);
            Collections.sort(records, headBankInfo);
            data.addAll(records);

            // Replaces any earlier indexer so chooseLetter works on the rows just rendered.
            sectionIndexer = new HeaderBanksAdapter.MySectionIndexer(LETTERS, letterCounts);
            listView.renderBankListView(data, sectionIndexer);
        }

        /**
         * After the base handling, a failed request shows the same retry toast and hides the
         * letter index.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);

            listView.showToast(context.getString(R.string.data_error_please_retry));
            listView.hideLetterListView();
        }
    }

}
