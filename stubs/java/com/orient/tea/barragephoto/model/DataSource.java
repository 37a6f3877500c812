// Stand-in for the barrage library's DataSource (com.orient.tea.barragephoto, served by no registry):
// an item the barrage shows; its type picks the item's view holder.
package com.orient.tea.barragephoto.model;

public interface DataSource {
    int getType();
}
