/*
 * Builds the app's built-in list of trade configurations by parsing one JSON literal with Gson
 * into a TradeConfigListEntity and returning that entity's list. Display names are read from the
 * given Context's string resources and spliced into the JSON text at call time, so the names
 * follow the Context's current locale. Each call creates a new Gson, parses the whole text again
 * and returns a new list, and nothing is cached. The entries appear in a fixed order: a combined
 * "all" entry first, then the entries whose pcode is card, alipay, weixin, baifubao, qqpay and
 * prepaid.
 */
package in.fenmevan.nearbymerchant.trade.model;

import android.content.Context;

import com.google.gson.Gson;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.TradeConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.TradeConfigListEntity;

import java.util.List;

/**
 * Has only a static factory and keeps no instance state, so callers never need to construct it.
 */
public class TradeConfigListModel {
    /**
     * The context is dereferenced for every resource lookup, so it must be non-null, and each
     * referenced string resource must exist or getString throws before any parsing starts. Within
     * every entry the ptype and ptype_name arrays are index-aligned: card has 2 and 2, alipay 6
     * and 6, weixin 6 and 6, baifubao 4 and 4, qqpay 4 and 4, and prepaid 3 and 3. For example,
     * weixin's ptype index 4 is paired with the wx_refund name at index 4.
     */
    public static List<TradeConfigEntity> getDefaultTradeConfigs(Context context) {
        // The first entry has no pcode or user_type, and its picon and ptype_name arrays are
        // empty. Each code in its ptype list also appears in one of the later entries. The
        // enable_choose field is 1 only for the "all", alipay and weixin entries. The baifubao
        // entry has no choose_icon or choose_name, and the card entry has no refund object. In
        // every refund object, busicd is also one of that entry's own ptype codes. Each entry that
        // has a pcode lists three picon images, and the third image is the same in all six.
        return new Gson().fromJson("{\n" +
                "    \"tradeConfigs\":[\n" +
                "        {\n" +
                "            \"choose_icon\":\"https://assets.example/op_upload/137/15016550142.png\",\n" +
                "            \"choose_name\":\"" + context.getString(R.string.all) + "\",\n" +
                "            \"picon\":[\n" +
                "\n" +
                "            ],\n" +
                "            \"ptype\":[\n" +
                "                \"000000\",\n" +
                "                \"700000\",\n" +
                "                \"800101\",\n" +
                "                \"800107\",\n" +
                "                \"800108\",\n" +
                "                \"800201\",\n" +
                "                \"800207\",\n" +
                "                \"800208\",\n" +
                "                \"800401\",\n" +
                "                \"800407\",\n" +
                "                \"800408\",\n" +
                "                \"800601\",\n" +
                "                \"800607\",\n" +
                "                \"800608\",\n" +
                "                \"801008\",\n" +
                "                \"801101\",\n" +
                "                \"801107\",\n" +
                "            ],\n" +
                "            \"ptype_name\":[\n" +
                "\n" +
                "            ],\n" +
                "            \"enable_choose\":1\n" +
                "        },\n" +
                "        {\n" +
                "            \"choose_icon\":\"https://assets.example/op_upload/137/150165503905.png\",\n" +
                "            \"choose_name\":\"" + context.getString(R.string.swip_collection) + "\",\n" +
                "            \"user_type\":\"" + context.getString(R.string.pipeline_page_user_type_card) + "\",\n" +
                "            \"pcode\":\"card\",\n" +
                "            \"picon\":[\n" +
                "                \"https://assets.example/op_upload/137/150295754394.png\",\n" +
                "                \"https://assets.example/op_upload/137/150295755835.png\",\n" +
                "                \"https://assets.example/op_upload/69/152318417624.png\"\n" +
                "            ],\n" +
                "            \"ptype\":[\n" +
                "                \"000000\",\n" +
                "                \"201000\"\n" +
                "            ],\n" +
                "            \"ptype_name\":[\n" +
                "                \"" + context.getString(R.string.swip_collection) + "\",\n" +
                "                \"" + context.getString(R.string.swip_refund) + "\"\n" +
                "            ],\n" +
                "            \"enable_choose\":0\n" +
                "        },\n" +
                "        {\n" +
                "            \"choose_icon\":\"https://assets.example/op_upload/137/150165500111.png\",\n" +
                "            \"choose_name\":\"" + context.getString(R.string.alipay_collection) + "\",\n" +
                "            \"user_type\":\"" + context.getString(R.string.pipeline_page_user_type_zfb) + "\",\n" +
                "            \"pcode\":\"alipay\",\n" +
                "            \"picon\":[\n" +
                "                \"https://assets.example/op_upload/137/149087355543.png\",\n" +
                "                \"https://assets.example/op_upload/137/149087371217.png\",\n" +
                "                \"https://assets.example/op_upload/69/152318417624.png\"\n" +
                "            ],\n" +
                "            \"ptype\":[\n" +
                "                \"800101\",\n" +
                "                \"800107\",\n" +
                "                \"800108\",\n" +
                "                \"801101\",\n" +
                "                \"801107\",\n" +
                "                \"800103\"\n" +
                "            ],\n" +
                "            \"ptype_name\":[\n" +
                "                \"" + context.getString(R.string.alipay_collection) + "\",\n" +
                "                \"" + context.getString(R.string.qrcode_collection) + "\",\n" +
                "                \"" + context.getString(R.string.alipay_collection) + "\",\n" +
                "                \"" + context.getString(R.string.alipay_collection) + "\",\n" +
                "                \"" + context.getString(R.string.alipay_collection) + "\",\n" +
                "                \"" + context.getString(R.string.alipay_refund) + "\"\n" +
                "            ],\n" +
                "            \"refund\":{\n" +
                "                \"busicd\":\"800103\",\n" +
                "                \"businm\":\"alipay_refund\"\n" +
                "            },\n" +
                "            \"enable_choose\":1\n" +
                "        },\n" +
                "        {\n" +
                "            \"choose_icon\":\"https://assets.example/op_upload/93/147980537355.png\",\n" +
                "            \"choose_name\":\"" + context.getString(R.string.wx_collection) + "\",\n" +
                "            \"user_type\":\"" + context.getString(R.string.pipeline_page_user_type_wx) + "\",\n" +
                "            \"pcode\":\"weixin\",\n" +
                "            \"picon\":[\n" +
                "                \"https://assets.example/op_upload/137/149087357417.png\",\n" +
                "                \"https://assets.example/op_upload/137/149087372758.png\",\n" +
                "                \"https://assets.example/op_upload/69/152318417624.png\"\n" +
                "            ],\n" +
                "            \"ptype\":[\n" +
                "                \"800201\",\n" +
                "                \"800207\",\n" +
                "                \"800208\",\n" +
                "                \"801008\",\n" +
                "                \"800203\",\n" +
                "                \"801003\"\n" +
                "            ],\n" +
                "            \"ptype_name\":[\n" +
                "                \"" + context.getString(R.string.wx_collection) + "\",\n" +
                "                \"" + context.getString(R.string.qrcode_collection) + "\",\n" +
                "                \"" + context.getString(R.string.wx_collection) + "\",\n" +
                "                \"" + context.getString(R.string.wx_collection) + "\",\n" +
                "                \"" + context.getString(R.string.wx_refund) + "\",\n" +
                "                \"" + context.getString(R.string.wx_refund) + "\"\n" +
                "            ],\n" +
                "            \"refund\":{\n" +
                "                \"busicd\":\"800203\",\n" +
                "                \"businm\":\"weixin_refund\"\n" +
                "            },\n" +
                "            \"enable_choose\":1\n" +
                "        },\n" +
                "        {\n" +
                "            \"user_type\":\"" + context.getString(R.string.pipeline_page_user_type_bd) + "\",\n" +
                "            \"pcode\":\"baifubao\",\n" +
                "            \"picon\":[\n" +
                "                \"https://assets.example/op_upload/137/149087352325.png\",\n" +
                "                \"https://assets.example/op_upload/137/149087367926.png\",\n" +
                "                \"https://assets.example/op_upload/69/152318417624.png\"\n" +
                "            ],\n" +
                "            \"ptype\":[\n" +
                "                \"800401\",\n" +
                "                \"800407\",\n" +
                "                \"800408\",\n" +
                "                \"800403\"\n" +
                "            ],\n" +
                "            \"ptype_name\":[\n" +
                "                \"" + context.getString(R.string.baidu_collection) + "\",\n" +
                "                \"" + context.getString(R.string.qrcode_collection) + "\",\n" +
                "                \"" + context.getString(R.string.baidu_collection) + "\",\n" +
                "                \"" + context.getString(R.string.baidu_refund) + "\"\n" +
                "            ],\n" +
                "            \"refund\":{\n" +
                "                \"busicd\":\"800403\",\n" +
                "                \"businm\":\"baifubao_refund\"\n" +
                "            },\n" +
                "            \"enable_choose\":0\n" +
                "        },\n" +
                "        {\n" +
                "            \"choose_icon\":\"https://assets.example/op_upload/137/15016550634.png\",\n" +
                "            \"choose_name\":\"" + context.getString(R.string.qq_collection) + "\",\n" +
                "            \"user_type\":\"" + context.getString(R.string.pipeline_page_user_type_QQ) + "\",\n" +
                "            \"pcode\":\"qqpay\",\n" +
                "            \"picon\":[\n" +
                "                \"https://assets.example/op_upload/137/149087361057.png\",\n" +
                "                \"https://assets.example/op_upload/137/149087376772.png\",\n" +
                "                \"https://assets.example/op_upload/69/152318417624.png\"\n" +
                "            ],\n" +
                "            \"ptype\":[\n" +
                "                \"800601\",\n" +
                "                \"800607\",\n" +
                "                \"800608\",\n" +
                "                \"800603\"\n" +
                "            ],\n" +
                "            \"ptype_name\":[\n" +
                "                \"" + context.getString(R.string.qq_collection) + "\",\n" +
                "                \"" + context.getString(R.string.qrcode_collection) + "\",\n" +
                "                \"" + context.getString(R.string.qq_collection) + "\",\n" +
                "                \"" + context.getString(R.string.qq_refund) + "\"\n" +
                "            ],\n" +
                "            \"refund\":{\n" +
                "                \"busicd\":\"800603\",\n" +
                "                \"businm\":\"qqpay_refund\"\n" +
                "            },\n" +
                "            \"enable_choose\":0\n" +
                "        },\n" +
                "        {\n" +
                "            \"choose_icon\":\"https://assets.example/op_upload/137/150165502525.png\",\n" +
                "            \"choose_name\":\"" + context.getString(R.string.prepay_collection) + "\",\n" +
                "            \"user_type\":\"" + context.getString(R.string.pipeline_page_user_type_chuzhi) + "\",\n" +
                "            \"pcode\":\"prepaid\",\n" +
                "            \"picon\":[\n" +
                "                \"https://assets.example/op_upload/137/149087362931.png\",\n" +
                "                \"https://assets.example/op_upload/137/149087378211.png\",\n" +
                "                \"https://assets.example/op_upload/69/152318417624.png\"\n" +
                "            ],\n" +
                "            \"ptype\":[\n" +
                "                \"700000\",\n" +
                "                \"700003\",\n" +
                "                \"700002\"\n" +
                "            ],\n" +
                "            \"ptype_name\":[\n" +
                "                \"" + context.getString(R.string.prepay_collection) + "\",\n" +
                "                \"" + context.getString(R.string.prepay_scan_code) + "\",\n" +
                "                \"" + context.getString(R.string.prepay_refund) + "\"\n" +
                "            ],\n" +
                "            \"refund\":{\n" +
                "                \"busicd\":\"700002\",\n" +
                "                \"businm\":\"prepaid_refund\"\n" +
                "            },\n" +
                "            \"enable_choose\":0\n" +
                "        }\n" +
                "    ]\n" +
                "}", TradeConfigListEntity.class).getTradeConfigs();
    }
}
