/*
 * Drives the merchant goods screens under Robolectric against the backend held by BackendRule. The
 * setup opens the goods page from the Goods service and adds one type, Drinks, through the type
 * dialog, and each test works from that page. Helpers open the new-item form and pick Drinks on
 * the chooser it starts, and results of finished screens are handed back by hand. openForm must
 * run before a form's result is returned, since it stores the intent in create. Assertions read
 * the shown adapters and the backend's stored types, goods and recorded request paths; a price
 * typed as 5 is stored as 500.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.goods.GoodsAttrModel;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.model.goods.NewGoodsModel;
import in.fenmevan.nearbymerchant.presenter.goods.GoodsPresenter;
import in.fenmevan.nearbymerchant.presenter.goods.GoodsTypePresenter;
import in.fenmevan.nearbymerchant.testing.BackendRule;
import in.fenmevan.nearbymerchant.testing.Shown;
import in.fenmevan.nearbymerchant.ui.adapter.goods.GoodsListAdapter;
import in.fenmevan.nearbymerchant.ui.activity.goods.AddOrUpdateAttrActivity;
import in.fenmevan.nearbymerchant.ui.activity.goods.AddOrUpdateSpecActivity;
import in.fenmevan.nearbymerchant.ui.activity.goods.GoodEntryActivity;
import in.fenmevan.nearbymerchant.ui.activity.goods.GoodsActivity;
import in.fenmevan.nearbymerchant.ui.activity.goods.GoodsEditActivity;
import in.fenmevan.nearbymerchant.ui.activity.goods.GoodsTypeListActivity;
import in.fenmevan.nearbymerchant.ui.activity.goods.NewGoodsEditActivity;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.goods.GoodEntryFragment;
import in.fenmevan.nearbymerchant.ui.fragment.goods.GoodsFragment;
import in.fenmevan.nearbymerchant.ui.fragment.goods.GoodsTypeChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.goods.NewGoodsEditFragment;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.GoodsRoutes;

/**
 * Goods and menu, from the Goods service: a type made in the type page's dialog, items
 * added to it through the edit form appear under it, in the order the merchant sorts them, and
 * a disabled item moves to the sold-out list; then the type order and the form's checks.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    /**
     * Each test gets its own backend, whose state and request log the helpers below read.
     */
    @Rule
    public BackendRule backendRule = new BackendRule();

    /**
     * The goods page opened by the setup; every test and helper reads its fragments and adapters.
     */
    private GoodsActivity goods;

    @Before
    public void openGoodsWithOneType() throws Exception {
        // The Goods service opens the goods entry, whose first item is the goods page.
        GoodEntryActivity entry = (GoodEntryActivity) StoreFromStart.open(backendRule, "Services", "Goods");
        // Waits until the entry's fragment is attached, so the goods text is there to tap.
        Screens.fragment(entry, GoodEntryFragment.class);
        StoreFromStart.tapText(entry, entry.getString(R.string.store_entry_goods));
        // The goods page is not started by Robolectric itself; its intent is caught here and built
        // by hand next.
        Intent open = Screens.nextActivity(entry, 8000);
        assertEquals(GoodsActivity.class.getName(), open.getComponent().getClassName());
        goods = Robolectric.buildActivity(GoodsActivity.class, open).setup().get();
        // Tapping before both presenters exist and the type list request has gone out could race
        // the first load.
        assertTrue(Screens.waitFor(() -> goods.goodsTypeFragment.getPresenter() != null
                && goods.goodsFragment.getPresenter() != null && sent("/diancan/mis/cate/list"), 8000));
        // The spaces are deliberate: the backend stores the name as "Drinks", so the name is
        // trimmed before it is sent.
        addType(" Drinks ");
        // The goods page reloads the types: the new one, then the sold-out list.
        GoodsFragment list = goods.goodsFragment;
        // Two entries means Drinks plus the sold-out list the page always adds.
        assertTrue(Screens.waitFor(() -> list.goodsTypeAdapter != null && list.goodsTypeAdapter.getItemCount() == 2, 8000));
        assertEquals("Drinks", GoodsRoutes.types(backendRule.backend).get(0).get("name"));
    }

    /** On the Types tab, Add type, then the name in the dialog and its OK button. */
    private void addType(String name) throws Exception {
        // Counted first so the wait below knows exactly one new type reached the backend.
        int before = GoodsRoutes.types(backendRule.backend).size();
        StoreFromStart.tapText(goods, goods.getString(R.string.store_goods_types_tab));
        StoreFromStart.tapText(goods, goods.getString(R.string.store_add_goods_type));
        // The dialog is its own window, so its views are searched from its decor view, not from
        // the activity.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Shown.shown((EditText) dialog.findViewById(com.cyrabex.essential.R.id.essential_dialog_edit)).setText(name);
        StoreFromStart.tapText(dialog, goods.getString(com.cyrabex.essential.R.string.essential_dialog_ok));
        // Returning only once the backend holds the new type keeps later steps from seeing the old
        // list.
        assertTrue(Screens.waitFor(() -> GoodsRoutes.types(backendRule.backend).size() == before + 1, 8000));
    }

    @Test
    public void anAddedItemAppearsUnderItsTypeAndCanBeSortedAndDisabled() throws Exception {
        // Tea is added first and Coffee second, so the expected first order is Coffee then Tea.
        addItem("Tea", "5");
        addItem("Coffee", "8");
        GoodsPresenter presenter = goods.goodsFragment.getPresenter();
        assertTrue(StoreFromStart.showsText(goods, "Coffee"));
        // The newest item comes first (its weight is one above the first listed item's).
        assertEquals(List.of("Coffee", "Tea"), shownNames());
        assertEquals(List.of("Drinks", "Drinks"), List.of(item("Coffee").get("cate_name"), item("Tea").get("cate_name")));
        // The price typed as "5" is stored as 500, so the backend keeps prices in hundredths.
        assertEquals(500, item("Tea").get("origamt"));

        StoreFromStart.tapText(goods, goods.getString(R.string.store_sort));
        // The drag itself, then Done.
        goods.goodsFragment.goodsListAdapter.onItemMove(0, 1);
        StoreFromStart.tapText(goods, goods.getString(R.string.store_sort_done));
        // Reloaded after the save, in the new order.
        assertTrue(Screens.waitFor(() -> sent("/diancan/mis/goods/sort") && presenter.goodsListEntity != null
                && "Tea".equals(presenter.goodsListEntity.getList().get(0).getName()), 8000));
        assertEquals(List.of("Tea", "Coffee"), shownNames());
        // After the sort the first-listed item holds the larger weight, 2 with two items, matching
        // the types where the highest weight is listed first.
        assertEquals(2, item("Tea").get("weight"));

        // The row's view holder exists only once the list has laid it out, so the tap waits for
        // it.
        assertTrue(Screens.waitFor(() -> goods.goodsFragment.rvGoodsList.findViewHolderForAdapterPosition(0) != null, 8000));
        // Row 0 is Tea after the sort; its sold-out button disables it.
        Shown.tap(((GoodsListAdapter.ViewHolder) goods.goodsFragment.rvGoodsList.findViewHolderForAdapterPosition(0)).tvGoodsSoldOut);
        // Tea's row then offers putting it back on sale.
        String onSale = goods.getString(R.string.goods_available);
        // Both the stored available flag turning to 0 and the row's button text changing are
        // awaited, so the page has redrawn after the save.
        assertTrue(Screens.waitFor(() -> Integer.valueOf(0).equals(item("Tea").get("available"))
                && onSale.equals(firstRowButton()), 8000));
        // The sold-out list is the last type.
        StoreFromStart.tapText(goods.goodsFragment.rvGoodsClassifyList, goods.getString(R.string.goods_type_name_sold_out));
        assertTrue(shownNames().toString(), Screens.waitFor(() -> List.of("Tea").equals(shownNames()), 8000));
    }

    @Test
    public void typesKeepTheOrderTheMerchantSortsWithTheSoldOutListLast() throws Exception {
        GoodsTypePresenter types = goods.goodsTypeFragment.getPresenter();
        // Only Drinks exists before this test adds a type.
        assertTrue(Screens.waitFor(() -> types.goodsTypes != null && types.goodsTypes.size() == 1, 8000));
        // Cakes is added after Drinks yet is expected first, so a new type is placed at the top.
        addType("Cakes");
        String soldOut = goods.getString(R.string.goods_type_name_sold_out);
        // A new type goes first.
        assertTrue(Screens.waitFor(() -> List.of("Cakes", "Drinks", soldOut).equals(typeNames())
                && types.goodsTypes != null && types.goodsTypes.size() == 2, 8000));

        // The sort and edit controls for types live on the Types tab, so it is opened first.
        StoreFromStart.tapText(goods, goods.getString(R.string.store_goods_types_tab));
        // Each type row shows its name and Edit beside its sold-out button.
        assertTrue(Screens.waitFor(() -> Shown.withText(goods.goodsTypeFragment.getView(), "Cakes") != null
                && Shown.withText(goods.goodsTypeFragment.getView(), goods.getString(R.string.store_edit)) != null, 8000));
        StoreFromStart.tapText(goods.goodsTypeFragment.getView(), goods.getString(R.string.store_sort));
        // Swapping rows 0 and 1 moves Cakes below Drinks as a drag would.
        goods.goodsTypeFragment.adapter.onItemMove(0, 1);
        StoreFromStart.tapText(goods.goodsTypeFragment.getView(), goods.getString(R.string.store_sort_done));
        assertTrue(Screens.waitFor(() -> List.of("Drinks", "Cakes", soldOut).equals(typeNames()), 8000));
        // The type with the highest stored weight is the one listed first, so Drinks must hold the
        // maximum.
        assertEquals("Drinks", GoodsRoutes.types(backendRule.backend).stream()
                .max((x, y) -> Integer.compare((Integer) x.get("weight"), (Integer) y.get("weight"))).get().get("name"));
    }

    @Test
    public void theFormRefusesAMissingNameOrPriceAndADiscountNotBelowThePrice() throws Exception {
        NewGoodsEditActivity edit = openForm();
        NewGoodsEditFragment form = Screens.fragment(edit, NewGoodsEditFragment.class);
        // The photo control is shown; a tap offers the camera or the gallery, and the camera is handed
        // the app's own provider to write the photo to.
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Shown.tap(form.uploadIvGoodsHeadImage.findViewById(R.id.rl_upload_add));
        View choice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> Shown.withText(choice, edit.getString(R.string.gallary)) != null, 8000));
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 0 of the choice list is the one that starts a capture intent carrying EXTRA_OUTPUT.
        items.performItemClick(Shown.shown(items.getChildAt(0)), 0, 0);
        Uri photo = Screens.nextActivity(edit, 8000).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A content URI, not a file path, is what a provider hands out.
        assertEquals("content", photo.getScheme());
        chooseType(edit, form);

        Shown.shown(form.etGoodsPrice).setText("5");
        // The name is checked before the price: with only a price typed, the name error is the one
        // reported.
        save(form);
        assertEquals(edit.getString(R.string.goods_edit_name_err_hint), form.getPresenter().errorMessage);

        Shown.shown(form.etGoodsTitle).setText("Tea");
        form.etGoodsPrice.setText("");
        // With the price field emptied, the price error takes over once a name is present.
        save(form);
        assertEquals(edit.getString(R.string.price_zero_error_hint), form.getPresenter().errorMessage);

        form.etGoodsPrice.setText("5");
        // A discount equal to the price is refused, just as one above it would be.
        Shown.shown(form.etGoodsCheapPrice).setText("5");
        save(form);
        assertTrue(Screens.waitFor(() -> edit.getString(R.string.goods_edit_price_error_hint).equals(ShadowToast.getTextOfLatestToast()), 8000));
        // The refusal happens before any request, so no add call reaches the backend.
        assertFalse(sent("/diancan/mis/goods/add"));

        // A lower discount price passes, and an empty one is sent as the price itself.
        form.etGoodsCheapPrice.setText("");
        save(form);
        assertTrue(Screens.waitFor(() -> !GoodsRoutes.goods(backendRule.backend).isEmpty(), 8000));
        // The empty discount is sent as the price, 500 for a price of 5.
        assertEquals(500, item("Tea").get("txamt"));
    }

    @Test
    public void anItemWithASizeIsListedAtThatSizesPrice() throws Exception {
        NewGoodsEditActivity edit = openForm();
        NewGoodsEditFragment form = Screens.fragment(edit, NewGoodsEditFragment.class);
        Shown.shown(form.etGoodsTitle).setText("Juice");
        // The size page is started by the form and caught as an intent, then built by hand below.
        StoreFromStart.tapText(edit, edit.getString(R.string.store_goods_add_spec));
        Intent size = Screens.nextActivity(edit, 8000);
        AddOrUpdateSpecActivity spec = Robolectric.buildActivity(AddOrUpdateSpecActivity.class, size).setup().get();
        Shown.shown(spec.etSpecName).setText("Large");
        Shown.shown(spec.etPrice).setText("6");
        StoreFromStart.tapText(spec, spec.getString(R.string.text_ok));
        // OK finishes the size page, which is what makes its result available to hand back.
        assertTrue(spec.isFinishing());
        shadowOf(edit).receiveResult(size, shadowOf(spec).getResultCode(), shadowOf(spec).getResultIntent());
        // The form shows the returned size by name once it receives the result.
        assertTrue(StoreFromStart.showsText(edit, "Large"));
        chooseType(edit, form);
        // No main price is typed here; the size's price is the only one given.
        save(form);
        assertTrue(Screens.waitFor(edit::isFinishing, 8000));
        // create is the form's intent stored by openForm, so the goods page receives the result as
        // if its own request came back.
        shadowOf(goods).receiveResult(create, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());

        // The list shows the item at its size's price, not at 0.
        String price = MoneyUtil.convertFromUnitPrice("600", goods);
        assertTrue(StoreFromStart.showsText(goods, "Juice"));
        assertTrue(Shown.texts(goods.goodsFragment.rvGoodsList).toString(), StoreFromStart.showsText(goods, price));
    }

    @Test
    public void aDeletedAttributeValueIsSentOnceAfterTheMissingNameIsTyped() throws Exception {
        // An attribute saved with two values is opened from the item's form, and one value deleted.
        GoodsAttrModel attr = new GoodsAttrModel();
        // The attribute starts without a name, which is why the first OK below is refused.
        attr.setName("");
        attr.setAvailable("1");
        List<GoodsAttrModel.AttrValueModel> values = new ArrayList<>();
        for (String value : new String[]{"Hot", "Iced"}) {
            GoodsAttrModel.AttrValueModel saved = new GoodsAttrModel.AttrValueModel();
            // Each value gets an id, here "hot" and "iced", as values already saved would carry.
            saved.setId(value.toLowerCase());
            saved.setValue(value);
            saved.setAvailable("1");
            values.add(saved);
        }
        attr.setValues(values);
        AddOrUpdateAttrActivity page = Robolectric.buildActivity(AddOrUpdateAttrActivity.class,
                AddOrUpdateAttrActivity.getCallingIntent(goods, attr, 0)).setup().get();
        // Two rows means both saved values were bound before one is deleted.
        assertTrue(Screens.waitFor(() -> page.rvAttrValues.getChildCount() == 2, 8000));
        // Deleting row 1 removes Iced from the list shown.
        Shown.tap(page.rvAttrValues.getChildAt(1).findViewById(R.id.iv_del));
        assertTrue(Screens.waitFor(() -> page.rvAttrValues.getChildCount() == 1, 8000));
        // OK without a name is refused; with it, the kept value and the deleted one go back once each.
        StoreFromStart.tapText(page, page.getString(R.string.text_ok));
        assertEquals(page.getString(R.string.goods_manager_input_attr_name), ShadowToast.getTextOfLatestToast());
        Shown.shown(page.etAttrName).setText("Temperature");
        // Lets 100 ms pass before the second tap on OK.
        Screens.waitFor(() -> false, 100);
        StoreFromStart.tapText(page, page.getString(R.string.text_ok));
        assertTrue(page.isFinishing());
        GoodsAttrModel sent = shadowOf(page).getResultIntent().getParcelableExtra(AddOrUpdateAttrActivity.ARG_ATTR);
        List<String> states = new ArrayList<>();
        for (GoodsAttrModel.AttrValueModel value : sent.getValues()) {
            states.add(value.getValue() + " " + value.getAvailable());
        }
        // The deleted value is returned with available "2" beside the kept one, not dropped, and
        // each appears once.
        assertEquals(Arrays.asList("Hot 1", "Iced 2"), states);
    }

    @Test
    public void theOldFormIsSetUpAgainAfterTheScreenIsRecreated() throws Exception {
        // recreate() destroys and rebuilds the activity, so the fragments checked below are the
        // restored ones.
        GoodsEditActivity edit = Robolectric.buildActivity(GoodsEditActivity.class, GoodsEditActivity.getIntent(goods))
                .setup().recreate().get();
        int forms = 0;
        for (Fragment fragment : edit.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GoodsEditFragment) {
                forms++;
                // A restored form whose presenter lacks its upload helper would fail here.
                assertTrue(((GoodsEditFragment) fragment).getPresenter().uploadHelper != null);
            }
        }
        // At least one form must exist after recreation; the loop alone would pass with none.
        assertTrue(forms > 0);
    }

    private void addItem(String name, String price) throws Exception {
        NewGoodsEditActivity edit = openForm();
        NewGoodsEditFragment form = Screens.fragment(edit, NewGoodsEditFragment.class);
        Shown.shown(form.etGoodsTitle).setText(name);
        Shown.shown(form.etGoodsPrice).setText(price);
        chooseType(edit, form);
        save(form);
        // The form finishes only after a successful save, so this waits on the add request's
        // reply.
        assertTrue(Screens.waitFor(edit::isFinishing, 8000));
        // Counted before the result is delivered, so the wait below needs a fresh list request,
        // not the earlier ones.
        int before = sentCount("/diancan/mis/goods/list");
        shadowOf(goods).receiveResult(create, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // Waiting for both the new request and the name on the page keeps a stale list from
        // passing.
        assertTrue(Screens.waitFor(() -> sentCount("/diancan/mis/goods/list") > before && shownNames().contains(name), 8000));
    }

    /**
     * Set by openForm and read when a form's result is handed back to the goods page.
     */
    private Intent create;

    private static void save(NewGoodsEditFragment form) throws InterruptedException {
        // Lets 100 ms pass before the save tap.
        Screens.waitFor(() -> false, 100);
        Shown.tap(form.tvSaveBtn);
    }

    private NewGoodsEditActivity openForm() throws Exception {
        StoreFromStart.tapText(goods, goods.getString(R.string.store_goods_tab));
        StoreFromStart.tapText(goods, goods.getString(R.string.store_add_goods));
        // Kept in create so the result of this form can later be returned against the same intent.
        create = Screens.nextActivity(goods, 8000);
        assertEquals(NewGoodsEditActivity.class.getName(), create.getComponent().getClassName());
        return Robolectric.buildActivity(NewGoodsEditActivity.class, create).setup().get();
    }

    /** Picks the first type on the type chooser the form opens, and hands its answer back. */
    private void chooseType(NewGoodsEditActivity edit, NewGoodsEditFragment form) throws Exception {
        // Lets 100 ms pass before tapping the type row.
        Screens.waitFor(() -> false, 100);
        Shown.tap(form.rlGoodsTypeChoose);
        Intent choose = Screens.nextActivity(edit, 8000);
        GoodsTypeListActivity chooser = Robolectric.buildActivity(GoodsTypeListActivity.class, choose).setup().get();
        // Waits for the chooser's fragment before tapping, so the Drinks row exists.
        Screens.fragment(chooser, GoodsTypeChooseFragment.class);
        StoreFromStart.tapText(chooser, "Drinks");
        // Tapping a type finishes the chooser with that type as its result.
        assertTrue(chooser.isFinishing());
        shadowOf(edit).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // The form showing "Drinks" proves it took the chosen type.
        assertTrue(StoreFromStart.showsText(edit, "Drinks"));
    }

    private String firstRowButton() {
        Object row = goods.goodsFragment.rvGoodsList.findViewHolderForAdapterPosition(0);
        // Returns "" while row 0 is not laid out, so a wait on this text keeps polling instead of
        // failing.
        return row == null ? "" : ((GoodsListAdapter.ViewHolder) row).tvGoodsSoldOut.getText().toString();
    }

    private List<String> shownNames() {
        List<String> names = new ArrayList<>();
        GoodsFragment list = goods.goodsFragment;
        // An empty list while the adapter or its data is not yet set lets waits poll safely.
        if (list.goodsListAdapter != null && list.goodsListAdapter.goods != null) {
            for (NewGoodsModel model : list.goodsListAdapter.goods) {
                // Names come from the adapter's data, not the drawn rows, so off-screen items are
                // included.
                names.add(model.getGoodsName());
            }
        }
        return names;
    }

    private List<String> typeNames() {
        List<String> names = new ArrayList<>();
        // Reads the goods page's type column, so the sold-out list appears here as the last name.
        if (goods.goodsFragment.goodsTypeAdapter != null) {
            for (GoodsTypeModel type : goods.goodsFragment.goodsTypeAdapter.types) {
                names.add(type.getTypeName());
            }
        }
        return names;
    }

    private Map<String, Object> item(String name) {
        for (Map<String, Object> item : GoodsRoutes.goods(backendRule.backend)) {
            // Matches the backend's stored name field exactly, so the first item with that name
            // wins.
            if (name.equals(item.get("name"))) {
                return item;
            }
        }
        // A missing item fails the test with its name rather than returning null into a get call.
        throw new AssertionError("no item " + name);
    }

    private boolean sent(String path) {
        return sentCount(path) > 0;
    }

    private int sentCount(String path) {
        // The count is taken while holding the list's lock so a request recorded meanwhile cannot
        // change the list mid-stream.
        synchronized (backendRule.backend.requests) {
            return (int) backendRule.backend.requests.stream().filter(r -> r.path.equals(path)).count();
        }
    }
}
