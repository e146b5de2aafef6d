/*
 * Loads a trade summary for printing and, on request, uploads receipt info and then prints it.
 * initData fetches the summary from UserDataRepository and maps it through
 * PrintTradeSumModelMapper inside the stream. ModelSubscriber stores the result in model and shows
 * it, or shows an error page. uploadPrint calls upReceiptInfo, and UploadSubscriber's onNext
 * starts printReceipt, which prints the stored model with TradeSumPrintHelper. model is the state
 * the two paths share, so a print uses whatever the last successful load stored.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.entity.pay.PrintTradeSumEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.trade.model.PrintTradeSumModel;
import in.fenmevan.nearbymerchant.trade.model.PrintTradeSumModelMapper;
import in.fenmevan.nearbymerchant.trade.view.PrintTradeSumView;

import javax.inject.Inject;

public class PrintTradeSumPresenter extends BasePresenter {

    // UI references.
    public PrintTradeSumView view;
    public Context context;

    // data references
    public PrintTradeSumModel model;
    public ExecutorTransformer executorTransformer;
    public UserDataRepository userDataRepository;
    public PrintTradeSumModelMapper modelMapper;
    public TradeSumPrintHelper printHelper;

    // flags
    public boolean uploadInProgress = false;

    @Inject
    public PrintTradeSumPresenter(Context context, ExecutorTransformer executorTransformer,
            UserDataRepository userDataRepository,PrintTradeSumModelMapper modelMapper,TradeSumPrintHelper printHelper) {
        this.context = context;
        this.executorTransformer = executorTransformer;
        this.userDataRepository = userDataRepository;
        this.modelMapper = modelMapper;
        this.printHelper = printHelper;
    }

    public void setView(PrintTradeSumView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    public void clickBack() {
        interaction.finishActivity();
    }

    /**
     * uploadInProgress drops repeat calls while an upload runs. It is set before subscribing and
     * cleared only in UploadSubscriber.onFinally, so a second tap during the request does nothing.
     */
    public void uploadPrint() {

        if (uploadInProgress) {
            return;
        }

        uploadInProgress = true;

        view.showLoading();
        addSubscription(userDataRepository.upReceiptInfo()
                .compose(executorTransformer.transformer())
                .subscribe(new UploadSubscriber(context)));


    }

    public class UploadSubscriber extends DefaultSubscriber<ResponseDataWrapper> {

        public UploadSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(ResponseDataWrapper responseDataWrapper) {
            super.onNext(responseDataWrapper);

            // Printing starts only after the upload emits; an upload error shows a toast and
            // prints nothing.
            printReceipt();

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showToast(e.getMessage());
        }

        @Override
        public void onFinally() {
            super.onFinally();
            view.hideLoading();
            // Cleared here rather than in onNext, so a failed upload also lets the user try again.
            uploadInProgress = false;
        }
    }


    /**
     * Marks the print as not a shift receipt before printing. A true result from the print stream
     * closes the activity; false leaves it open.
     */
    public final void printReceipt(){

        printHelper.setShiftReceipt(false);

        // Passes the model field, which stays null until ModelSubscriber.onNext has run once.
        printHelper.printReceipt(context,model)

                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<Boolean>(context) {
                    @Override
                    public void onNext(Boolean b) {
                        super.onNext(b);
                        if (b){
                            interaction.finishActivity();
                        }
                    }

                });

    }

    public void initData() {

        view.showSwipeRefresh();
        // The mapping runs inside the stream, so an exception thrown by the mapper reaches
        // ModelSubscriber.onError and shows the error page instead of crashing the caller.
        addSubscription(userDataRepository.getPrintTradeSum()
                .map(printTradeSumEntity -> toModel(printTradeSumEntity))
                .compose(executorTransformer.transformer())
                .subscribe(new ModelSubscriber(context)));
    }

    public class ModelSubscriber extends DefaultSubscriber<PrintTradeSumModel> {

        public ModelSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            // The message goes both to showError and to the error page; a later successful load
            // hides the page again in onNext.
            view.showError(e.getMessage());
            view.setErrorPageVisible(true, e.getMessage());

        }

        @Override
        public void onFinally() {
            super.onFinally();
            view.hideSwipeRefresh();
        }

        @Override
        public void onNext(PrintTradeSumModel printTradeSumModel) {
            super.onNext(printTradeSumModel);

            view.setErrorPageVisible(false);
            model = printTradeSumModel;
            // The model is stored before it is shown, so printReceipt prints exactly what the view
            // was given.
            view.initData(model);
        }

    }

    private PrintTradeSumModel toModel(PrintTradeSumEntity printTradeSumEntity) {
        return modelMapper.transfer(printTradeSumEntity);
    }
}
