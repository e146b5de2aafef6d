/*
 * Lets the user pick a branch of a chosen head bank in a city. init reads the city id, head bank
 * id and head bank name from the arguments or saved state, shows a search hint and requests the
 * branch list. BranchBanksSubscriber stores the result in records and passes it to the view.
 * Typing filters records locally into filteredRecords, and choosing a branch returns its name and
 * code to the calling activity through interaction. saveInstanceState writes the same three keys
 * that init reads back.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.BranchBankInfo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.view.BranchBanksView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class BranchBanksPresenter extends BasePresenter {
    /**
     * These keys are shared by the incoming arguments and the saved state bundle.
     */
    public static final String ARG_CITY_ID = "cityId";
    public static final String ARG_HEAD_BANK_ID = "headBankId";
    public static final String ARG_HEAD_BANK_NAME = "headBankName";

    public BranchBanksView view;
    public UserDataRepository repository;
    public Context context;
    public ExecutorTransformer transformer;
    public List<BranchBankInfo.RecordsEntity> filteredRecords;
    public List<BranchBankInfo.RecordsEntity> records;

    /**
     * -1 marks an id that was never supplied, and init skips loading while either id still holds
     * it.
     */
    public int cityId = -1;
    public int headBankId = -1;
    public String headBankName;

    @Inject
    public BranchBanksPresenter(Context context, UserDataRepository repository, ExecutorTransformer transformer) {
        this.context = context;
        this.repository = repository;
        this.transformer = transformer;
    }

    public void init(Bundle args, Bundle savedInstance) {
        if (args != null) {
            cityId = args.getInt(ARG_CITY_ID, -1);
            headBankId = args.getInt(ARG_HEAD_BANK_ID, -1);
            headBankName = args.getString(ARG_HEAD_BANK_NAME);
        }

        // Saved state is read after the arguments, so after recreation its values replace them.
        if (savedInstance != null) {
            cityId = savedInstance.getInt(ARG_CITY_ID);
            headBankId = savedInstance.getInt(ARG_HEAD_BANK_ID);
            headBankName = savedInstance.getString(ARG_HEAD_BANK_NAME);
        }

        if (!TextUtils.isEmpty(headBankName)) {
            view.renderSearchHint(context.getString(R.string.branch_search_hint_placeholder, headBankName));
        }

        // For example, cityId 5 with headBankId still -1 logs the error and returns, so no request
        // is made and the list stays empty.
        if (cityId == -1 || headBankId == -1) {
            Log.e("BranchBanksFragment", "******* 参数错误 *******");
            return;
        }
        // An empty search string asks for the unfiltered branch list. Later searching happens
        // locally in searchTextChange.
        loadBranchBanks(cityId, headBankId, "");
    }

    public final void loadBranchBanks(int cityId, int headBankId, String search) {
        addSubscription(repository.getBranchBanks(cityId, headBankId, search)
                .compose(transformer.transformer())
                .subscribe(new BranchBanksSubscriber(context)));
    }

    public void searchTextChange(Editable editable) {
        // Filtering works only on records already loaded. Before the first successful load, or
        // when there are no records, typing does nothing.
        if (null != this.records && this.records.size() > 0) {
            if (this.filteredRecords == null) {
                this.filteredRecords = new ArrayList<>();
            }

            // The same list is cleared and refilled each time, so the view holds a reference to a
            // list that changes on every keystroke.
            this.filteredRecords.clear();

            for (BranchBankInfo.RecordsEntity record : this.records) {
                // Matching is a case-sensitive substring test on the name. With records North Road
                // and South Road, typing North keeps only North Road, and empty text keeps both.
                if (record.getName().contains(editable)) {
                    this.filteredRecords.add(record);
                }
            }

            view.notifyDataChange(this.filteredRecords);
        }
    }

    public void clickChooseBranchBank(BranchBankInfo.RecordsEntity recordsEntity) {
        Timber.v("===== 支行名称 = " + recordsEntity.getName() + "--bankcode " + recordsEntity.getCode());
        Intent returnData = new Intent();
        returnData.putExtra("head_bank_name", headBankName); // 总行名称
        returnData.putExtra("bank_name", recordsEntity.getName()); // 支行名称
        returnData.putExtra("bank_id", recordsEntity.getCode());
        // interaction must have been set through setInteraction. The result carries the head bank
        // name and the chosen branch's name and code.
        interaction.setActivityResult(Activity.RESULT_OK, returnData);
        interaction.finishActivity();
    }

    public class BranchBanksSubscriber extends DefaultSubscriber<BranchBankInfo> {

        public BranchBanksSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(BranchBankInfo branchBankInfo) {
            super.onNext(branchBankInfo);
            // A null result, null records or an empty list shows the no-data message and leaves
            // records unchanged.
            if (null == branchBankInfo || null == branchBankInfo.getRecords() || branchBankInfo.getRecords().size() <= 0) {
                view.showError(context.getString(R.string.no_data));
            } else {
                records = branchBankInfo.getRecords();
                view.initAdapter(BranchBanksPresenter.this.records);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Failures show a generic retry message, and the load is not repeated automatically.
            view.showError(context.getString(R.string.data_error_please_retry));
        }
    }

    public void saveInstanceState(Bundle outState) {
        // Writes the three values under the keys that init reads from savedInstance, so a
        // recreated screen reloads the same city and head bank.
        outState.putInt(ARG_CITY_ID, cityId);
        outState.putInt(ARG_HEAD_BANK_ID, headBankId);
        outState.putString(ARG_HEAD_BANK_NAME, headBankName);
    }

    public void setView(BranchBanksView view) {
        this.view = view;
    }
}
