/*
 * Marks a search screen as a BaseListView and adds no calls of its own.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.view.BaseListView;

public interface MemberSearchView extends BaseListView {
}
