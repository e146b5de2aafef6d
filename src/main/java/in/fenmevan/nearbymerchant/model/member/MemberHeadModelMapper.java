/*
 * Converts the member list header entity into a MemberHeadModel. It copies the two counts and
 * flattens the filters, sorts and flags JSON arrays into ordered string maps. Any failure is
 * printed and rethrown as a ParseDomainDataException built from the Context.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.member.MemberListHeadEntity;
import in.fenmevan.nearbymerchant.exceptions.ParseDomainDataException;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberHeadModelMapper {

    private Context context;

    @Inject
    public MemberHeadModelMapper(Context context) {
        this.context = context;
    }

    /**
     * Merges the keys of every object in the array into one LinkedHashMap in insertion order. With
     * key2value true the map goes from value to key, so [{"a":"x"},{"b":"y"}] gives {x=a, y=b};
     * with false it gives {a=x, b=y}. A repeated map key replaces the earlier value but keeps its
     * first position.
     */
    private Map<String, String> flattenToMap(JSONArray jsons, boolean key2value) throws JSONException {
        Map<String, String> map = new LinkedHashMap<>();
        int size = jsons.length();
        for (int i = 0; i < size; i++) {
            JSONObject obj = jsons.getJSONObject(i);
            Iterator<String> itr = obj.keys();
            while (itr.hasNext()) {
                String key = itr.next();
                String value = obj.optString(key);
                if (key2value)
                    map.put(value, key);
                else
                    map.put(key, value);
            }
        }
        return map;
    }


    public MemberHeadModel transfer(MemberListHeadEntity memberListHeadEntity) {
        MemberHeadModel memberHeadModel = new MemberHeadModel();
        try {
            memberHeadModel.setmTodayNewMemberCount(memberListHeadEntity.summary.td_num);
            memberHeadModel.setmTotalMemberCount(memberListHeadEntity.summary.total_num);
            // Filters and sorts are inverted to value-to-key, while flags keep key-to-value.
            memberHeadModel.setmFiltersMap(flattenToMap(memberListHeadEntity.filters, true));
            memberHeadModel.setmSortsMap(flattenToMap(memberListHeadEntity.sorts, true));
            memberHeadModel.setmFlagsMap(flattenToMap(memberListHeadEntity.flags, false));
        } catch (Exception e) {
            e.printStackTrace();
            throw new ParseDomainDataException(context);
        }
        return memberHeadModel;
    }
}
