package app.callbacks;

import com.norritia.offerlagbe.CreatePost;
import com.norritia.offerlagbe.GetVerifyBadge;

public final class SwitchAction implements a7.b_2 {

    public final int mode;

    /**
     * The mode picks which field is read; values other than 0 and 1 read nothing.
     */
    public SwitchAction(int mode){
        this.mode=mode;
    }

    // Only reads the screen's static state; nothing else happens here
    @Override
    public final void a() {

        switch (mode){
            case 0:
                int days = CreatePost.validityDays;
                break;

            case 1:
                String s = GetVerifyBadge.savedName;
                break;

            default:

        }
    }
}
