/*
 * Converts a list of printer entities into a new list of printer id models, copying pid, name and
 * type field by field. The mapper keeps no state, and its empty constructor is marked for
 * injection so dependency injection can supply it.
 */
package in.fenmevan.nearbymerchant.model;

import in.fenmevan.nearbymerchant.data.entity.PrinterEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PrinterIdModelMapper {
    @Inject
    public PrinterIdModelMapper() {

    }

    /**
     * Builds one new model per entity in input order. For example, two entities give a two-element
     * list in the same order.
     */
    public List<PrinterIdModel> transfer(List<PrinterEntity> printids) {
        List<PrinterIdModel> printerIdModels = new ArrayList<>();

        // A null input returns the empty list rather than null, so callers can iterate the result
        // without a null check.
        if (printids == null) {
            return printerIdModels;
        }

        PrinterIdModel printerIdModel;
        for (PrinterEntity id : printids) {
            printerIdModel = new PrinterIdModel();
            printerIdModel.setPid(id.getPid());
            printerIdModel.setName(id.getName());
            printerIdModel.setpType(id.getPtype());
            printerIdModels.add(printerIdModel);
        }
        return printerIdModels;
    }
}
