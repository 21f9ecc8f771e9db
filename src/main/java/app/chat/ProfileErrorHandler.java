/*
 * A three-argument suspend lambda for a ProfileViewModel that receives a flow collector, a
 * throwable and a continuation. invoke creates a fresh handler for the same index, stores the
 * throwable in it and runs invokeSuspend at once. All three indexes do the same work. They rebuild
 * uiState through copy with false as the first value and the error's message as the second, and
 * carry over the subscribing flag, both subscribe messages and the current plan.
 */
package app.chat;

import com.briroza.share.app.viewModels.ProfileViewModel;

import fb.f_2;
import gd.k1_2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;

public final class ProfileErrorHandler extends SuspendLambda implements Function3 {
	
	public final int index;
	
	public final ProfileViewModel viewModel;
	
	/**
	 * Filled in by invoke on the new instance; invokeSuspend reads it once at the start of its
	 * run.
	 */
	public Throwable error;

	public ProfileErrorHandler(ProfileViewModel viewModel, Continuation continuation, int arg2) {
		super(3, continuation);
		this.index = arg2;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		FlowCollector flowCollector = (FlowCollector)obj;
		switch (this.index) {
			case 0 :
				// Each call gets a new handler, so the error stored here belongs to this call
				// alone.
				ProfileErrorHandler profileErrorHandler = new ProfileErrorHandler(this.viewModel, (Continuation)obj3, 0);
	            profileErrorHandler.error = (Throwable)obj2;
	            profileErrorHandler.invokeSuspend(Unit.INSTANCE);
	            return Unit.INSTANCE;
			case 1 :
				ProfileErrorHandler profileErrorHandler2 = new ProfileErrorHandler(this.viewModel, (Continuation)obj3, 1);
				profileErrorHandler2.error = (Throwable)obj2;
	            profileErrorHandler2.invokeSuspend(Unit.INSTANCE);
	            return Unit.INSTANCE;
			default : {
				ProfileErrorHandler profileErrorHandler3 = new ProfileErrorHandler(this.viewModel, (Continuation)obj3, 2);
				profileErrorHandler3.error = (Throwable)obj2;
	            profileErrorHandler3.invokeSuspend(Unit.INSTANCE);
	            return Unit.INSTANCE;
			} 
		}
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		switch (this.index) {
			case 0 :
				CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		        f_2.K(obj);
		        Throwable th = this.error;
		        k1_2 stateFlow = this.viewModel.uiState;
		        // Rereads the state and tries again while h returns false, and returns Unit on the
		        // first pass where it returns true.
		        while (true) {
		            ProfileUiState value = (ProfileUiState) stateFlow.getValue();
		            // getMessage is called on the error directly, so a null error throws
		            // NullPointerException here.
		            if (stateFlow.h(value, value.copy(false, th.getMessage(), value.isSubscribing(), value.getSubscribeSuccessMessage(), value.getSubscribeErrorMessage(), value.getCurrentPlan()))) {
		                return Unit.INSTANCE;
		            }
		        }
		    case 1 :
		    	CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
		        f_2.K(obj);
		        Throwable th2 = this.error;
		        k1_2 stateFlow2 = this.viewModel.uiState;
		        while (true) {
		            ProfileUiState value2 = (ProfileUiState) stateFlow2.getValue();
		            // Same update as index 0 with this branch's error.
		            if (stateFlow2.h(value2, value2.copy(false, th2.getMessage(), value2.isSubscribing(), value2.getSubscribeSuccessMessage(), value2.getSubscribeErrorMessage(), value2.getCurrentPlan()))) {
		                return Unit.INSTANCE;
		            }
		        }
		    default :
		    	CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
		        f_2.K(obj);
		        Throwable th3 = this.error;
		        k1_2 stateFlow3 = this.viewModel.uiState;
		        while (true) {
		            ProfileUiState value3 = (ProfileUiState) stateFlow3.getValue();
		            // Same update as the other indexes.
		            if (stateFlow3.h(value3, value3.copy(false, th3.getMessage(), value3.isSubscribing(), value3.getSubscribeSuccessMessage(), value3.getSubscribeErrorMessage(), value3.getCurrentPlan()))) {
		                return Unit.INSTANCE;
		            }
		        } 
		}
	}
}
