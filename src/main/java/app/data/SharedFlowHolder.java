package app.data;

import gd.y0_2;
import gd.z0_2;

public final class SharedFlowHolder {
   public final y0_2 flow = z0_2.a(1, 5, null);

   /**
    * Both fields hold the same object, so anything emitted through one is seen through the other.
    */
   public final y0_2 sharedFlow = this.flow;
}
