/*
 * Maps each result emitted to a flow for a NotificationViewModel and passes it through j. Index 0
 * targets actionState, and any other index targets notificationsState, where a success is first
 * unwrapped from its NotificationModel. Each of the four known result kinds is rebuilt, or
 * replaced by its shared INSTANCE, before it is handed on. Any other value throws
 * androidx.fragment.app.d0_2.
 */
package app.chat;

import app.api.Failure;
import app.api.InstanceHolderOne;
import app.api.InstanceHolderTwo;
import app.api.Result;
import app.api.Success;
import com.briroza.share.app.modelClass.responseModel.NotificationModel;
import com.briroza.share.app.viewModels.NotificationViewModel;

import gd.k1_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class NotificationCollector implements FlowCollector {
	
	public final int index;
	
	public final NotificationViewModel viewModel;
	
	public NotificationCollector(NotificationViewModel viewModel, int arg2) {
		this.index = arg2;
		this.viewModel = viewModel;
	}
	
	@Override
    public final Object emit(Object obj, Continuation continuation) {
		Result result;
		k1_2 stateFlow;
		switch (this.index) {
			case 0: {
			    result = (Result) obj;
		        stateFlow = this.viewModel.actionState;
		        // A Success keeps its data object unchanged inside a new Success, and each of the
		        // two holder types is replaced by its own INSTANCE.
		        Result mapped = result instanceof Success ? new Success(((Success) result).data) : result instanceof Failure ? new Failure(((Failure) result).throwable) : result instanceof InstanceHolderTwo ? InstanceHolderTwo.INSTANCE : result instanceof InstanceHolderOne ? InstanceHolderOne.INSTANCE : null;
		        if (mapped != null) {
		        	stateFlow.j(null, mapped);
		        	break;
		        }
		        // This is reached only when the result matches none of the four types; instanceof
		        // is false for null, so a null emission ends here as well.
		        throw new androidx.fragment.app.d0_2();
		    } default: {
			    result = (Result) obj;
		        stateFlow = this.viewModel.notificationsState;
		        // Here the success payload must be a NotificationModel, and only the value of its
		        // getData goes into the new Success.
		        Result mapped2 = result instanceof Success ? new Success(((NotificationModel) ((Success) result).data).getData()) : result instanceof Failure ? new Failure(((Failure) result).throwable) : result instanceof InstanceHolderTwo ? InstanceHolderTwo.INSTANCE : result instanceof InstanceHolderOne ? InstanceHolderOne.INSTANCE : null;
		        if (mapped2 != null) {
		        	stateFlow.j(null, mapped2);
		        	break;
		        }
		        throw new androidx.fragment.app.d0_2();
		    }
		}
        return Unit.INSTANCE;
	}
	
}
