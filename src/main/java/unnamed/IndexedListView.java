/*
 * Iterator view over a zzfnb list: the base class gets the list size and start index, and elements
 * are read back by index.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfnb;

public final class IndexedListView<E> extends AbstractIndexedIterator<E> {
    private final zzfnb<E> list;

    public IndexedListView(zzfnb<E> list, int index) {
        super(list.size(), index);
        this.list = list;
    }

    @Override
    public final E getElement(int index) {
        return list.get(index);
    }
}
