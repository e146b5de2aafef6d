/*
 * Drives a two-level chooser of groups and their child entries. init reads the fragment mode from
 * the bundle and takes one of three paths: it fetches cascade shop types from the repository,
 * fetches city info from the repository, or takes a ready ShopTypeCollectionModel from the bundle.
 * Fetched results are mapped with ShopTypeModelMapper. On each path the model is kept in
 * collectionModel, and its show map goes to renderDataMap, which builds groupList from the map
 * keys and renders the first group. A group click re-renders that group's children from dataMap,
 * and a child click resolves a ShopTypeModel for the interaction listener. setView and
 * setInteractionListener must be called before init or any click, because view and
 * interactionListener are dereferenced without checks.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.ShopTypeCollectionModel;
import in.fenmevan.nearbymerchant.model.ShopTypeModel;
import in.fenmevan.nearbymerchant.model.ShopTypeModelMapper;
import in.fenmevan.nearbymerchant.view.CascadeChooseView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

public class CascadeChoosePresenter extends BasePresenter {

	public UserDataRepository repository;
	public Context context;
	public ExecutorTransformer transformer;

	public ShopTypeCollectionModel collectionModel;

	/**
	 * Display map from group key to child labels. It stays null until data arrives, which is why
	 * clickGroup checks it.
	 */
	public HashMap<String, List<String>> dataMap;
	/**
	 * Group keys in the order the map iterated them. Positions coming from the view index into
	 * this list.
	 */
	public List<String> groupList;

	public CascadeChooseView view;
	public CascadeChooseView.InteractionListener interactionListener;

	@Inject
	public CascadeChoosePresenter(UserDataRepository repository, Context context, ExecutorTransformer transformer){
		super();

		this.repository = repository;
		this.context = context;
		this.transformer = transformer;
	}

	/**
	 * The child is resolved through the group key in originDataCollection, not through the display
	 * strings, so childPos must index that origin list. For example, groupPos 1 takes
	 * groupList.get(1) as the key and returns element childPos of that key's list. This needs
	 * collectionModel and groupList to have been set by a load.
	 */
	public void clickChild(int groupPos, int childPos){
		String groupItem = groupList.get(groupPos);
		List<ShopTypeModel> dataList = collectionModel.getOriginDataCollection().get(groupItem);
		ShopTypeModel shopTypeModel;
		shopTypeModel = dataList.get(childPos);
		Timber.v("--shop type id and name: " + shopTypeModel.getName()+" "+shopTypeModel.getId());
		interactionListener.onCascadeChoose(shopTypeModel);
	}

	public void clickGroup(int groupPos){
		if (dataMap != null){
			view.renderChildDataList(dataMap.get(groupList.get(groupPos)), groupPos);
		}
	}

	public final void loadCascadeShopTypes(){
		view.showLoading();
		// Here the transformer is composed before the mapping, whereas loadCityInfo maps first.
		// The subscriber hides the loading indicator.
		addSubscription(repository.getCascadeShopType()
				.compose(transformer.transformer())
				.map(ShopTypeModelMapper::transfer)
				.subscribe(new CascadeShopTypeSubscriber(context)));
	}

	public final void loadCityInfo(){
		view.showLoading();
		addSubscription(repository.getCityInfo(null)
				.map(ShopTypeModelMapper::transfer)
				.compose(transformer.transformer())
				.subscribe(new CityInfoSubscriber(context)));
	}

	public void handleBack(){
		interactionListener.finishCascadeChooseFragment();
	}

	/**
	 * Expects at least one entry, because groups.get(0) throws IndexOutOfBoundsException on an
	 * empty map. HashMap does not keep insertion order, so the group order on screen follows the
	 * map's own iteration order.
	 */
	public final void renderDataMap(HashMap<String, List<String>> showDataCollection){
		dataMap = showDataCollection;

		List<String> groups = new ArrayList<>();
		Set<Map.Entry<String,List<String>>> entrySet = showDataCollection.entrySet();
		for (Map.Entry<String,List<String>> entry : entrySet){
			groups.add(entry.getKey());
		}
		this.groupList = groups;
		view.renderGroupDataList(groups);
		view.renderChildDataList(showDataCollection.get(groups.get(0)), 0);
	}

	public void init(Bundle bundle){
		if (bundle != null){
			// Falls back to the generic choose title when the bundle has no header_title.
			view.renderHeaderTitle(bundle.getString("header_title", context.getString(R.string.dialog_title_choose)));
			// 1: cascade shop types, 2: city info, 3: data passed in the bundle
			int mode = bundle.getInt("fragment_type");
			if (mode == 1){
				loadCascadeShopTypes();
			}else if (mode == 2){
				loadCityInfo();
			}else if (mode == 3){
				// If data_map is missing, nothing is rendered and no message is shown.
				collectionModel = bundle.getParcelable("data_map");
				if (collectionModel != null) {
					dataMap = collectionModel.getShowDataCollection();
					renderDataMap(dataMap);
				}
			}else{
				// Any other mode shows the retry message, including 0, which getInt returns when
				// fragment_type is absent.
				view.showToast(context.getString(R.string.common_net_error_retry));
			}
		}
	}

	public void setView(CascadeChooseView view){
		this.view = view;
	}

	public void setInteractionListener(CascadeChooseView.InteractionListener listener){
		this.interactionListener = listener;
	}

	public class CityInfoSubscriber extends DefaultSubscriber<ShopTypeCollectionModel> {

		public CityInfoSubscriber(Context context) {
			super(context);
		}

		@Override
		public void onError(Throwable e) {
			super.onError(e);
			view.hideLoading();
			view.showError(e.getMessage());
		}

		@Override
		public void onNext(ShopTypeCollectionModel typeCollectionModel) {
			super.onNext(typeCollectionModel);
			view.hideLoading();
			collectionModel = typeCollectionModel;
			// An empty group list or an empty origin collection counts as a failed load.
			// collectionModel has already been replaced with that model before this check.
			if(typeCollectionModel.getGroupDataList().size()==0||typeCollectionModel.getOriginDataCollection().size()==0) {
				view.showError(context.getString(R.string.common_net_error_retry));
			}else{
				dataMap = typeCollectionModel.getShowDataCollection();
				renderDataMap(typeCollectionModel.getShowDataCollection());
			}
		}
	}

	public class CascadeShopTypeSubscriber extends DefaultSubscriber<ShopTypeCollectionModel> {

		public CascadeShopTypeSubscriber(Context context) {
			super(context);
		}

		/**
		 * In this subscriber loading is hidden on completion, whereas CityInfoSubscriber hides it
		 * in onNext.
		 */
		@Override
		public void onCompleted() {
			super.onCompleted();
			view.hideLoading();
		}

		@Override
		public void onError(Throwable e) {
			super.onError(e);
			view.hideLoading();
			view.showError(e.getMessage());
		}

		@Override
		public void onNext(ShopTypeCollectionModel collectionModel) {
			super.onNext(collectionModel);
			// Qualified because the parameter shadows the outer field of the same name.
			CascadeChoosePresenter.this.collectionModel = collectionModel;
			if(collectionModel.getGroupDataList().size()==0||collectionModel.getOriginDataCollection().size()==0) {
				view.showError(context.getString(R.string.common_net_error_retry));
			}else{
				dataMap = collectionModel.getShowDataCollection();
				renderDataMap(collectionModel.getShowDataCollection());
			}
		}
	}

}
