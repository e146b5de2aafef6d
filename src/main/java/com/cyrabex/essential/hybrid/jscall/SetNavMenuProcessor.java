package com.cyrabex.essential.hybrid.jscall;

import android.net.Uri;
import android.text.TextUtils;

import com.cyrabex.essential.hybrid.BaseJsCallProcessor;
import com.cyrabex.essential.hybrid.JsCallData;
import com.cyrabex.essential.hybrid.NativeComponentProvider;
import com.cyrabex.essential.model.ListIconTextModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The page sets the title bar's right buttons and its "more" menu: params {buttons: [{title, icon,
 * txtColor, uri, type}], menus: [{text, icon, uri, type}]}.
 */
public class SetNavMenuProcessor extends BaseJsCallProcessor {

    public static final String FUNC_NAME = "setNavMenu";

    public SetNavMenuProcessor(NativeComponentProvider provider) {
        super(provider);
    }

    @Override
    public boolean onHandleJsQuest(JsCallData jsCallData) {
        if (!FUNC_NAME.equals(jsCallData.getFunc())) {
            return false;
        }
        NavMenuJsRequest request = convertJsonToObject(jsCallData.getParams(), NavMenuJsRequest.class);
        if (request == null) {
            return false;
        }
        componentProvider.provideWebLogicView().onSetHeaderRightBtns(request.buttons);
        List<MenuData> menus = new ArrayList<>();
        if (request.menus != null) {
            for (NavMenuJsRequest.MenusEntity entity : request.menus) {
                MenuData data = new MenuData();
                data.setText(entity.text);
                data.setClickUri(entity.uri);
                data.responseClickEventToH5 = NavMenuJsRequest.ButtonsEntity.TYPE_NATIVE_CALL_JS.equals(entity.type);
                if (!TextUtils.isEmpty(entity.icon)) {
                    data.setIconUri(Uri.parse(entity.icon));
                }
                menus.add(data);
            }
        }
        componentProvider.provideWebLogicView().showHeaderMoreMenus(menus);
        return true;
    }

    @Override
    public String getFuncName() {
        return FUNC_NAME;
    }

    /** One row of the title bar's "more" menu. */
    public static class MenuData extends ListIconTextModel {
        /** The click goes back to the page (navClickRMenu) instead of opening the uri. */
        public boolean responseClickEventToH5;
    }

    public static class NavMenuJsRequest {

        public List<ButtonsEntity> buttons;

        public List<MenusEntity> menus;

        public static class ButtonsEntity {
            /** A button whose click goes back to the page instead of opening its uri. */
            public static final String TYPE_NATIVE_CALL_JS = "nativeCallJS";

            public String title;
            public String icon;
            public String txtColor;
            public String uri;
            public String type;

            public boolean isNativeCallJSType() {
                return TYPE_NATIVE_CALL_JS.equals(type);
            }
        }

        public static class MenusEntity {
            public String text;
            public String icon;
            public String uri;
            public String type;
        }
    }
}
