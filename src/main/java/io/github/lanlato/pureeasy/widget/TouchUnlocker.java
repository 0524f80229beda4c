/*
 * Runnable that turns touch input back on for the CustomListView it was given.
 */
package io.github.lanlato.pureeasy.widget;

class TouchUnlocker implements Runnable {

    final CustomListView listView;

    TouchUnlocker(CustomListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.touchEnabled = true;
    }
}
