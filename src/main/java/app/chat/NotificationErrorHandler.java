/*
 * A three-argument suspend lambda for a NotificationViewModel that receives a flow collector, a
 * throwable and a continuation. invoke builds a fresh handler with the same index and view model,
 * stores the throwable in it and runs invokeSuspend straight away. invokeSuspend turns the error
 * into a short text and passes a Failure holding a new Throwable with that text through j. Index 0
 * sends it to actionState, and every other index sends it to notificationsState, with the same
 * text rules in both.
 */
package app.chat;

import app.api.Failure;
import app.data.ModelException;
import app.data.ResultException;
import com.briroza.share.app.viewModels.NotificationViewModel;

import fb.f_2;
import gd.k1_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class NotificationErrorHandler extends SuspendLambda implements Function3 {
	
	public final int index;
	
	public final NotificationViewModel viewModel;
	
	/**
	 * Set by invoke on the fresh copy just before invokeSuspend runs; the instance that invoke was
	 * called on keeps its own value.
	 */
	public Throwable error;

	public NotificationErrorHandler(NotificationViewModel viewModel, Continuation continuation, int arg2) {
		super(3, continuation);
		this.index = arg2;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		switch (this.index) {
			case 0 : {
				FlowCollector flowCollector = (FlowCollector)obj;
				Throwable th = (Throwable)obj2;
				// A new instance for each call gives each call its own error field, so one failure
				// cannot overwrite another's.
				NotificationErrorHandler notificationErrorHandler = new NotificationErrorHandler(this.viewModel, (Continuation)obj3, 0);
				notificationErrorHandler.error = th;
			    // The value returned by invokeSuspend is discarded, and invoke always returns
			    // Unit.
			    notificationErrorHandler.invokeSuspend(Unit.INSTANCE);
			    return Unit.INSTANCE;
		    } default: {
			    FlowCollector flowCollector2 = (FlowCollector)obj;
				Throwable th2 = (Throwable)obj2;
				NotificationErrorHandler notificationErrorHandler2 = new NotificationErrorHandler(this.viewModel, (Continuation)obj3, 1);
				notificationErrorHandler2.error = th2;
			    notificationErrorHandler2.invokeSuspend(Unit.INSTANCE);
			    return Unit.INSTANCE;
		    }
		}
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		switch (this.index) {
			case 0 : {
				CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		        f_2.K(obj);
		        Throwable th = this.error;
		        // A ModelException supplies its own message, or "API error" when that message is
		        // null. A ResultException gives "No internet connection". Any other error,
		        // including a null one, keeps this default text.
		        String str = "Failed to load reports";
		        if (th instanceof ModelException) {
		            String message = th.getMessage();
		            if (message == null) {
		                message = "API error";
		            }
		            str = message;
		        } else if (th instanceof ResultException) {
		            str = "No internet connection";
		        }
		        k1_2 stateFlow = this.viewModel.actionState;
		        // Only the text goes on: the original throwable and its type are replaced by a
		        // plain Throwable.
		        stateFlow.j(null, new Failure(new Throwable(str)));
		        return Unit.INSTANCE;
		    } default: {
			    CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
		        f_2.K(obj);
		        Throwable th2 = this.error;
		        String str2 = "Failed to load reports";
		        if (th2 instanceof ModelException) {
		            String message = th2.getMessage();
		            if (message == null) {
		                message = "API error";
		            }
		            str2 = message;
		        } else if (th2 instanceof ResultException) {
		            str2 = "No internet connection";
		        }
		        k1_2 stateFlow2 = this.viewModel.notificationsState;
		        // Same text rules as index 0; only the target state differs.
		        stateFlow2.j(null, new Failure(new Throwable(str2)));
		        return Unit.INSTANCE;
		    }
		}
	}
}
