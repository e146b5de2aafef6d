/*
 * Presenter for the activity edit screen, which both creates and updates one food activity.
 * initData reads a food or activity from the Bundle. It also starts async requests for available
 * times and for the tag list. Their subscribers write startTime, endTime, foodTypeMap and
 * activityInfo, then render them on the view. confirm copies user input into activityInfo and
 * either updates it or adds it against foodInfo, depending on isEditMode. setView and
 * setInteractionListener must be called before initData or confirm, because view and
 * interactionListener are used without null checks.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import com.cyrabex.essential.reactive.ReactiveExecutor;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.manage.ATagList;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityAvailableTime;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.data.repository.ManageRepository;
import in.fenmevan.nearbymerchant.view.ActivityEditView;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class ActivityEditPresenter extends BasePresenter {

    public ManageRepository manageRepository;
    public ActivityInfo.Info activityInfo;
    public FoodInfo.Info foodInfo;
    public ActivityEditView view;
    public boolean isEditMode;

    public String startTime;
    public String endTime;

    public int activityTag = 0;

    public SparseArray<String> foodTypeMap;

    public ActivityEditView.InteractionListener interactionListener;

    public Context context;

    @Inject
    public ActivityEditPresenter(ManageRepository manageRepository, Context context) {
        this.manageRepository = manageRepository;
        this.context = context;
    }


    /**
     * Shows the saving toast first and then parses input. A non-numeric price, or a non-numeric
     * number when limit is true, throws NumberFormatException after the toast is already showing.
     * With limit off, daily_quantity is 0. For example, price "12.5", limit true, number "30"
     * gives price 12.5 and daily_quantity 30.
     */
    public void confirm(String price, boolean limit, String number, String start, String
            end) {
        view.showLoadToast(context.getString(R.string.saving));

        if (activityInfo == null) {
            activityInfo = new ActivityInfo.Info();
        }

        // atype is always 2 here, the same value loadTagList passes to getATagList.
        activityInfo.atype = 2;
        activityInfo.price = Float.valueOf(price);
        if (limit) {
            activityInfo.daily_quantity = Integer.parseInt(number);
        } else {
            activityInfo.daily_quantity = 0;
        }

        activityInfo.available_time = new String[]{start, end};

        // isEditMode is true only when initData found an activityInfo parcelable; otherwise the
        // add path needs foodInfo from the Bundle.
        if (isEditMode) {
            updateActivity(activityInfo);
        } else {
            addActivity(activityInfo, foodInfo);
        }
    }

    /**
     * If the tag map has not arrived yet, this asks for it again and shows a message, so the user
     * has to tap once more. Otherwise it flattens the SparseArray into parallel arrays in
     * ascending key order: {3:"A",1:"B"} gives keys [1,3] and names ["B","A"].
     */
    public void foodTypeClick() {
        if (foodTypeMap == null) {
            loadTagList();
            view.showError(context.getString(R.string.loading_type_data));
            return;
        }
        int count = foodTypeMap.size();
        String[] typeNames = new String[count];
        Integer[] key = new Integer[count];
        for (int i = 0; i < count; i++) {
            key[i] = foodTypeMap.keyAt(i);
            typeNames[i] = foodTypeMap.valueAt(i);
        }
        view.showFoodTypeChooseDialog(typeNames, key);
    }

    /**
     * Closes the host screen and then tells the listener the edit is finished.
     */
    public void handleBack() {
        interactionListener.finishActivity();
        interactionListener.onEditFinish();
    }

    /**
     * foodInfo.id is a String converted with Integer.valueOf, so a null foodInfo or a non-numeric
     * id throws before any request is sent.
     */
    public final void addActivity(ActivityInfo.Info info, FoodInfo.Info foodInfo) {
        addSubscription(manageRepository.addActivityInfo(info, Integer.valueOf(foodInfo.id))
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new AddActivitySubscriber(context)));
    }

    /**
     * Available times are requested on entry; each response overwrites startTime and endTime.
     */
    public void initData(Bundle data) {
        loadAvailableTimes();
        // A foodInfo parcelable puts the presenter in add mode. The activityInfo check below runs
        // afterwards, so when both are present edit mode wins.
        if (data != null && data.getParcelable("foodInfo") != null) {
            foodInfo = (FoodInfo.Info) data.getParcelable("foodInfo");
            isEditMode = false;
            view.renderFoodInfo(foodInfo);
        }

        if (data != null && data.getParcelable("activityInfo") != null) {
            activityInfo = (ActivityInfo.Info) data.getParcelable("activityInfo");
            // When the parcelled activity already carries a tag list, the type map is built at
            // once so the type name renders without waiting for loadTagList.
            if (activityInfo != null && activityInfo.getActivityType() != null) {
                setTagList(activityInfo.getActivityType());
                view.renderGoodsTypeName(foodTypeMap.get(activityInfo.atag));
            }

            view.renderActivityInfo(activityInfo);

            isEditMode = true;
            // activityTag holds the chosen tag, which setTagList uses to render the name when the
            // tag list response arrives.
            activityTag = activityInfo.atag;
            Timber.v("choose tag---" + activityTag);
        } else {
            // With no activity in the Bundle, a blank Info is created so the subscribers and
            // setFoodTypeId have an object to write into.
            activityInfo = new ActivityInfo.Info();
            loadAvailableTimes();
        }
        // The tag list is always fetched again, even when one came with the activity.
        loadTagList();
    }

    public final void loadAvailableTimes() {
        addSubscription(manageRepository.getActivityAvailableTime()
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new AvailableTimeSubscriber(context)));
    }

    /**
     * Rebuilds the map keyed by atag_id; a duplicate id keeps the last name. The name is looked up
     * by activityTag, and SparseArray.get returns null for an unknown tag.
     */
    public final void setTagList(List<ATagList.Info> tagList) {
        foodTypeMap = new SparseArray<>();
        for (int i = 0; i < tagList.size(); i++) {
            ATagList.Info info = tagList.get(i);
            foodTypeMap.put(info.atag_id, info.name);
        }

        if (activityInfo != null) {
            view.renderGoodsTypeName(foodTypeMap.get(activityTag));
        }
    }

    public final void loadTagList() {
        addSubscription(manageRepository.getATagList(2)
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new TagListSubscriber(context)));
    }

    /**
     * The result goes to UpdateActivitySubscriber, which pops the screen on any non-error
     * response.
     */
    public final void updateActivity(ActivityInfo.Info info) {
        addSubscription(manageRepository.updateActivityInfo(info)
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new UpdateActivitySubscriber(context)));
    }

    /**
     * Expects "H:mm"-style strings from the time response, for example "09:30" gives hour 9 and
     * minute 30. A string without a colon throws ArrayIndexOutOfBoundsException. If either time is
     * missing, this fetches times again and asks the user to wait.
     */
    public void pickAvailableTime() {
        int startHour = 0, startMinute = 0, endHour = 0, endMinute = 0;
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            String[] startArray = startTime.split(":");
            startHour = Integer.parseInt(startArray[0]);
            startMinute = Integer.parseInt(startArray[1]);

            String[] endArray = endTime.split(":");
            endHour = Integer.parseInt(endArray[0]);
            endMinute = Integer.parseInt(endArray[1]);

            view.showTimePickDialog(startHour, startMinute, endHour, endMinute);
        } else {
            loadAvailableTimes();
            view.showError(context.getString(R.string.wait_for_get_available_time));
        }
    }

    /**
     * Writes only activityInfo.atag; activityTag keeps its earlier value.
     */
    public void setFoodTypeId(Integer id) {
        if (activityInfo != null) {
            activityInfo.atag = id;
        }
    }

    public void setView(ActivityEditView view) {
        this.view = view;
    }

    public void setInteractionListener(ActivityEditView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * Stores the list on activityInfo, where initData reads it back through getActivityType, and
     * then rebuilds the type map.
     */
    public class TagListSubscriber extends DefaultSubscriber<List<ATagList.Info>> {

        public TagListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(List<ATagList.Info> infos) {
            super.onNext(infos);
            activityInfo.setActivityType(infos);
            setTagList(infos);
        }
    }

    /**
     * Takes the first two entries of the response as start and end, so a list shorter than two
     * throws IndexOutOfBoundsException.
     */
    public class AvailableTimeSubscriber extends DefaultSubscriber<ActivityAvailableTime> {

        public AvailableTimeSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(ActivityAvailableTime time) {
            super.onNext(time);
            startTime = time.getAvailable_time().get(0);
            endTime = time.getAvailable_time().get(1);
            view.renderAvailableTime(startTime, endTime);
        }
    }

    /**
     * A null result counts as a failure. The screen is popped on success and on failure, but not
     * on error.
     */
    public class UpdateActivitySubscriber extends DefaultSubscriber<ActivityInfo.Info> {

        public UpdateActivitySubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(ActivityInfo.Info info) {
            super.onNext(info);
            if (info != null) {
                view.loadToastSuccess();
                interactionListener.onEditFinish();
            } else {
                view.loadToastFail();
            }
            view.popBack();
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.loadToastFail();
            view.showError(e.getMessage());
        }
    }

    /**
     * Same success and failure handling as an update, except that the screen is not popped here.
     */
    public class AddActivitySubscriber extends DefaultSubscriber<ActivityInfo.Info> {

        public AddActivitySubscriber(Context context) {
            super(context);

        }

        @Override
        public void onNext(ActivityInfo.Info info) {
            super.onNext(info);
            if (info != null) {
                view.loadToastSuccess();
                interactionListener.onEditFinish();
            } else {
                view.loadToastFail();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.loadToastFail();
            view.showError(e.getMessage());
        }
    }
}
