/*
 * Click listener that opens a fullscreen view in the home fragment, passing the list it was built
 * with and a first argument derived from option.
 */
package app.callbacks;

import android.view.View;

import java.util.List;

public final class HomeImageClickListener implements View.OnClickListener {

    public final int option;
    public final HomeFragment owner;
    public final List list;

    public HomeImageClickListener(HomeFragment owner, List list, int option) {
        this.option = option;
        this.owner = owner;
        this.list = list;
    }

    @Override
    public final void onClick(View v) {
        // Options 0, 1, 3 and 5 pass 0, options 2, 4 and 6 pass 1, and any other option passes 2.
        // For example, option 4 calls openFullscreen(1, list) and option 9 calls openFullscreen(2,
        // list).
        switch (option) {
            case 0:
                owner.openFullscreen(0, list);
                break;
            case 1:
                owner.openFullscreen(0, list);
                break;
            case 2:
                owner.openFullscreen(1, list);
                break;
            case 3:
                owner.openFullscreen(0, list);
                break;
            case 4:
                owner.openFullscreen(1, list);
                break;
            case 5:
                owner.openFullscreen(0, list);
                break;
            case 6:
                owner.openFullscreen(1, list);
                break;
            default:
                owner.openFullscreen(2, list);
                break;
        }
    }
}
