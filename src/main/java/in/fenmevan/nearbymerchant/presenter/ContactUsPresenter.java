/*
 * Backs the contact screen. init fetches contact info from the repository through the transformer
 * and renders the emails, the mobiles and the first WhatsApp number and URL; if the fetch fails,
 * it shows the error page. Each click handler asks the inherited interaction to show a confirm
 * dialog. Only on confirm does it copy text to the clipboard, open the dialer or open the WhatsApp
 * URL. clickErrorView retries by running init again. setView must be called before init, because
 * the subscriber uses view without a check.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.utils.InputTypeUtil;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.ContactInfoEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.view.ContactUsLogicView;

import javax.inject.Inject;

public class ContactUsPresenter extends BasePresenter {

	public UserDataRepository repository;
	public ExecutorTransformer transformer;
	public Context context;

	public ContactUsLogicView view;

	@Inject
	public ContactUsPresenter(Context context, UserDataRepository repository, ExecutorTransformer transformer){
		super();
		this.context = context;
		this.repository = repository;
		this.transformer = transformer;
	}

	public void clickBack(){
		interaction.finishActivity();
	}

	/**
	 * Shows content as the dialog message, with an empty title and copy and cancel labels.
	 * Cancelling does nothing.
	 */
	public void clickCopy(final String content){

		DoubleBtnConfirmDialog.DoubleBtnClickListener listener = new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
			@Override
			public void onConfirm() {
				InputTypeUtil.saveClipBoard(context,content);
				view.showToast(context.getString(R.string.copy_success));
			}

			@Override
			public void onCancel() {

			}
		} ;

		interaction.showNormalDialog("",content,context.getString(R.string.share_tv_copy_link),context.getString(R.string.text_cancel),listener);
	}

	public void clickPhone(final String phone){
		DoubleBtnConfirmDialog.DoubleBtnClickListener listener = new DoubleBtnConfirmDialog.DoubleBtnClickListener(){
			@Override
			public void onConfirm() {
				// ACTION_DIAL with a tel: URI opens the dialer prefilled with the number and
				// leaves placing the call to the user.
				String url = "tel:" + phone;
				Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse(url));
				interaction.startOutsideActivity(intent);
			}

			@Override
			public void onCancel() {

			}
		};
		// The prompt reads the service string, then the number, then a question mark.
		interaction.showNormalDialog(context.getString(R.string.sure_call_service)+phone+"?",listener);
	}

	public void clickWhatsapp(final String url, String phoneNumber){
		context.getPackageManager();
		DoubleBtnConfirmDialog.DoubleBtnClickListener listener = new DoubleBtnConfirmDialog.DoubleBtnClickListener(){
			@Override
			public void onConfirm() {
				// The URL from the contact info is opened as is, by whatever app handles it.
				Intent intent= new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				interaction.startOutsideActivity(intent);
			}

			@Override
			public void onCancel() {

			}
		};
		interaction.showNormalDialog(context.getString(R.string.sure_whatsapp_service)+phoneNumber+"?",listener);
	}

	public void init(){
		addSubscription(repository.getContactInfo()
		.compose(transformer.transformer())
		.subscribe(new DefaultSubscriber<ContactInfoEntity>(context){
			@Override
			public void onNext(ContactInfoEntity contactInfoEntity) {
				super.onNext(contactInfoEntity);

				// The error page is hidden on every emission, even when the entity or its csinfo
				// is null and nothing gets rendered.
				view.setErrorPageVisible(false);
				if(contactInfoEntity != null && contactInfoEntity.getCsinfo() != null) {
					System.out.println("Hiiiiiiiiiiiiiiiii");
					// Only the first WhatsApp entry is used; with no entry, no WhatsApp number is passed.
					if (!contactInfoEntity.getCsinfo().getWhatsapps().isEmpty()) {
						System.out.println(contactInfoEntity.getCsinfo().getWhatsapps().get(0).getPhoneno());
						System.out.println(contactInfoEntity.getCsinfo().getWhatsapps().get(0).getUrl());
						view.renderView(contactInfoEntity.getCsinfo().getEmails(),
								contactInfoEntity.getCsinfo().getMobiles(),
								contactInfoEntity.getCsinfo().getWhatsapps().get(0).getPhoneno(),
								contactInfoEntity.getCsinfo().getWhatsapps().get(0).getUrl());
					} else {
						view.renderView(contactInfoEntity.getCsinfo().getEmails(),
								contactInfoEntity.getCsinfo().getMobiles(),
								null,
								null);
					}
				}
			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);

				// The error page stays visible until clickErrorView starts another load.
				view.setErrorPageVisible(true);
			}
		}));
	}

	public void setView(ContactUsLogicView view){
		this.view = view;
	}

	@Override
	public boolean clickErrorView() {

		// Each retry adds a fresh subscription through addSubscription.
		init();
		return true;
	}


}
