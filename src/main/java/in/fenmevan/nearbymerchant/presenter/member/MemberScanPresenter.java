/*
 * Handles the result of scanning a customer's code. checkCustomer sends the scanned text to the
 * repository's member check and, on success, opens the member detail screen for the returned
 * customer id. On failure it either shows a one-button error dialog whose confirmation restarts
 * scanning, or restarts scanning at once when the error has no message, so scanning resumes after
 * either kind of failure. setView must run before checkCustomer, which calls the view immediately.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.widget.dialog.SingleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.presenter.BasePresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberDetailActivity;
import in.fenmevan.nearbymerchant.view.member.MemberScanView;

import javax.inject.Inject;

public class MemberScanPresenter extends BasePresenter {
    public Context context;
    public MemberScanView view;
    public MemberManagerDataRepo repo;
    public ExecutorTransformer transformer;

    @Inject
    public MemberScanPresenter(Context context, MemberManagerDataRepo repo,
                               ExecutorTransformer transformer) {
        this.context = context;
        this.repo = repo;
        this.transformer = transformer;
    }

    public void setView(MemberScanView view) {
        this.view = view;
    }

    public void checkCustomer(String qr) {
        // The loading indicator shown here is hidden again in the subscriber's onFinally.
        view.showLoading();
        addSubscription(repo.checkMember(qr)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber<MemberEntity>(context) {
                    @Override
                    public void onNext(MemberEntity data) {
                        super.onNext(data);
                        // The context is qualified as MemberScanPresenter.this.context to name the
                        // presenter's field from inside the anonymous subscriber, and on success
                        // the scan is not restarted here.
                        interaction.startNearActivity(
                                MemberDetailActivity.getCallingIntent(MemberScanPresenter.this.context, data.customer_id));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error with no message shows no dialog, so scanning resumes
                        // directly from here.
                        if (e != null && e.getMessage() != null) {
                            showErrorDialog(e.getMessage());
                        } else {
                            view.restartScan();
                        }
                    }

                    @Override
                    public void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    public final void showErrorDialog(String content) {
        // The dialog title is empty, so only the message and a single acknowledgement button are
        // shown, and the scan stays paused until that button is pressed.
        interaction.showSingleBtnDialog("", content,
                context.getString(R.string.i_know_it),
                new SingleBtnConfirmDialog.Builder.OnConfirmClickListener() {
                    @Override
                    public void onConfirm() {
                        view.restartScan();
                    }
                });
    }
}
