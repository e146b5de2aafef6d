/*
 * Presenter for the printer choice screen. It keeps the view given to setView, the printer
 * repository and the executor transformer, and its shown methods only store state; handleBack does
 * nothing.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.model.PrinterIdModelMapper;
import in.fenmevan.nearbymerchant.view.PrinterChooseView;

import javax.inject.Inject;

public class PrinterChoosePresenter extends BasePresenter {


    public PrinterChooseView view;

    public PrinterDataRepository printerDataRepository;
    public ExecutorTransformer executorTransformer;

    /**
     * Of the four injected values, only the repository and the transformer are kept in fields.
     */
    @Inject
    public PrinterChoosePresenter(PrinterDataRepository printerDataRepository,
            Context context, ExecutorTransformer executorTransformer, PrinterIdModelMapper printerIdModelMapper) {
        this.printerDataRepository = printerDataRepository;
        this.executorTransformer = executorTransformer;
    }



    /**
     * Must be called before anything uses view, since the field starts out null.
     */
    public void setView(PrinterChooseView view) {
        this.view = view;
    }

    /**
     * Back needs nothing of this presenter: it does nothing.
     */
    public void handleBack() {

    }


}
