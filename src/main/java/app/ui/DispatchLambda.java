package app.ui;

import kotlinx.coroutines.Job;

import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import ru.drabevel.vpn.MainActivity;
import ru.drabevel.vpn.core.AwgVpnService;
import ru.drabevel.vpn.core.VpnState;

/**
 * Each instance does one action, chosen by kind at construction. The type of receiver depends on
 * kind, so a receiver of the wrong type fails at the cast.
 */
public final class DispatchLambda extends lang.MethodRef implements functions.Action, W1.DispatchLambda {
    public final int kind;

    public DispatchLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    /**
     * Kind 13 returns a capture session or null, and any kind above 14 returns the host view's
     * focus rect. Every other kind returns NoValue.INSTANCE.
     */
    @Override // functions.Action
    public final Object invoke() {
        focus.FocusMode inactive = focus.FocusMode.Inactive;
        base.NoValue result = base.NoValue.INSTANCE;
        switch (this.kind) {
            // Closes the email dialog. Kind 3 opens it at the email step.
            case 0:
                ((VpnViewModel) this.receiver).pendingEmail.setValue(null);
                return result;
            case 1:
                MainActivity.startGuest2((MainActivity) this.receiver);
                return result;
            case 2:
                MainActivity mainActivity = (MainActivity) this.receiver;
                VpnViewModel viewModel = mainActivity.getViewModel();
                StatusChangeAction callback = new StatusChangeAction(mainActivity);
                // Runs in the view model's scope, so it is cancelled when the view model is
                // cleared, not when the activity is.
                tasks.TaskLauncher.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, null, new TrialActivator(mainActivity, viewModel, callback, null), 3);
                return result;
            case 3:
                kotlinx.coroutines.flow.MutableStateFlow pendingEmail = ((VpnViewModel) this.receiver).pendingEmail;
                // An empty email opens the dialog at the email step.
                pendingEmail.setValue("");
                return result;
            case 4:
                MainActivity mainActivity2 = (MainActivity) this.receiver;
                VpnState.Status status = (VpnState.Status) VpnState.INSTANCE.getStatus().getValue();
                // Only Started and Stopped act. Any other status leaves the service untouched.
                switch (status) {
                    case Started:
                        mainActivity2.getViewModel();
                        AwgVpnService.Companion.stop(mainActivity2);
                        break;
                    case Stopped:
                        mainActivity2.toggle2();
                        break;
                    default:
                        break;
                }
                return result;
            case 5:
                ((VpnViewModel) this.receiver).pingServers();
                return result;
            case 6:
                ((VpnViewModel) this.receiver).logout();
                return result;
            case 7:
                VpnViewModel viewModel7 = (VpnViewModel) this.receiver;
                // A null job means no test is running, and the result is cleared either way. Kind
                // 8 does the same work.
                Job job7 = viewModel7.bridgeTestJob;
                if (job7 != null) {
                    job7.cancel(null);
                }
                viewModel7.bridgeTest.setValue(null);
                return result;
            case 8:
                VpnViewModel viewModel8 = (VpnViewModel) this.receiver;
                Job job8 = viewModel8.bridgeTestJob;
                if (job8 != null) {
                    job8.cancel(null);
                }
                viewModel8.bridgeTest.setValue(null);
                return result;
            // Drains the focus invalidation queue in three passes: properties nodes, then event
            // nodes, then targets. The order matters. Pass one fills targetNodes, pass two checks
            // membership in it and fills changedTargets, and pass three reads changedTargets.
            case 9: {
                focus.InvalidationQueue queue = (focus.InvalidationQueue) this.receiver;
                sets.FlatSet propertiesNodes = queue.propertiesNodes;
                Object[] propertyElements = propertiesNodes.elements;
                long[] propertyMetadata = propertiesNodes.metadata;
                // Groups 0 through length - 2 are scanned. With fewer than two metadata words
                // there is nothing to visit.
                int lastPropertyGroup = propertyMetadata.length - 2;
                sets.FlatSet targetNodes = queue.targetNodes;
                if (lastPropertyGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = propertyMetadata[group];
                        // a metadata word whose eight slots are all empty or deleted is skipped
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // The last group scans 7 slots and every earlier group scans 8. Before
                            // the last group, group - last is negative, so the shifted bit is 0;
                            // at the last group it is 1. With 4 metadata words, groups 0 and 1
                            // scan 8 slots and group 2 scans 7.
                            int slots = 8 - (~(group - lastPropertyGroup) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                // A low byte below 128 marks a full slot. The shift at the end of
                                // the loop brings the next slot's byte down, and the element index
                                // is group * 8 + slot.
                                if ((word & 0xffL) < 128L) {
                                    modifiers.NodeBase propertiesNode = (modifiers.NodeBase) (focus.PropertiesNode) propertyElements[(group << 3) + slot];
                                    modifiers.NodeBase current = propertiesNode.node;
                                    // A detached properties node is skipped, so none of its
                                    // targets are queued.
                                    if (current.attached) {
                                        vectors.NodeStack pending = null;
                                        // Visits the node itself and its delegates. A single
                                        // delegate with the 0x400 bit is followed in place with no
                                        // allocation. With two or more, all of them go on a stack
                                        // created on first need and are taken one at a time.
                                        while (current != null) {
                                            if (current instanceof focus.TargetNode) {
                                                targetNodes.add((focus.TargetNode) current);
                                            } else if ((current.kindSet & 0x400) != 0 && current instanceof nodes.DelegateHolder) {
                                                modifiers.NodeBase delegate = ((nodes.DelegateHolder) current).delegate;
                                                int matches = 0;
                                                for (; delegate != null; delegate = delegate.child) {
                                                    if ((delegate.kindSet & 0x400) != 0) {
                                                        if (++matches == 1) {
                                                            current = delegate;
                                                        } else {
                                                            if (pending == null) {
                                                                pending = new vectors.NodeStack(new modifiers.NodeBase[16]);
                                                            }
                                                            if (current != null) {
                                                                pending.add(current);
                                                                current = null;
                                                            }
                                                            pending.add(delegate);
                                                        }
                                                    }
                                                }
                                                if (matches == 1) {
                                                    continue;
                                                }
                                            }
                                            current = nodes.NodeWalk.pop(pending);
                                        }
                                        modifiers.NodeBase root = propertiesNode.node;
                                        if (!root.attached) {
                                            throw new IllegalStateException("visitChildren called on an unattached node");
                                        }
                                        vectors.NodeStack stack = new vectors.NodeStack(new modifiers.NodeBase[16]);
                                        modifiers.NodeBase firstChild = root.child;
                                        if (firstChild == null) {
                                            nodes.NodeWalk.addChildren(stack, root);
                                        } else {
                                            stack.add(firstChild);
                                        }
                                        // Depth-first walk over the subtree. If a popped node's
                                        // childKindSet lacks the 0x400 bit, its children are
                                        // pushed instead of walking its child chain. Otherwise the
                                        // chain is walked down to the first node with the bit.
                                        // That node is visited, and nothing below it in that
                                        // branch is.
                                        while (stack.isNotEmpty()) {
                                            modifiers.NodeBase next = (modifiers.NodeBase) stack.removeAt(stack.size - 1);
                                            if ((next.childKindSet & 0x400) == 0) {
                                                nodes.NodeWalk.addChildren(stack, next);
                                                continue;
                                            }
                                            for (; next != null; next = next.child) {
                                                if ((next.kindSet & 0x400) != 0) {
                                                    vectors.NodeStack branches = null;
                                                    while (next != null) {
                                                        if (next instanceof focus.TargetNode) {
                                                            targetNodes.add((focus.TargetNode) next);
                                                        } else if ((next.kindSet & 0x400) != 0 && next instanceof nodes.DelegateHolder) {
                                                            modifiers.NodeBase delegate = ((nodes.DelegateHolder) next).delegate;
                                                            int hits = 0;
                                                            for (; delegate != null; delegate = delegate.child) {
                                                                if ((delegate.kindSet & 0x400) != 0) {
                                                                    if (++hits == 1) {
                                                                        next = delegate;
                                                                    } else {
                                                                        if (branches == null) {
                                                                            branches = new vectors.NodeStack(new modifiers.NodeBase[16]);
                                                                        }
                                                                        if (next != null) {
                                                                            branches.add(next);
                                                                            next = null;
                                                                        }
                                                                        branches.add(delegate);
                                                                    }
                                                                }
                                                            }
                                                            if (hits == 1) {
                                                                continue;
                                                            }
                                                        }
                                                        next = nodes.NodeWalk.pop(branches);
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                word >>= 8;
                            }
                            // Stops after the last group when it held a full slot. The check below
                            // stops the scan when the last group held none.
                            if (slots != 8) {
                                break;
                            }
                        }
                        if (group == lastPropertyGroup) {
                            break;
                        }
                        group++;
                    }
                }
                // Cleared before the event pass. targetNodes stays filled because the event and
                // target passes still read it.
                propertiesNodes.clear();
                sets.FlatSet eventNodes = queue.eventNodes;
                Object[] eventElements = eventNodes.elements;
                long[] eventMetadata = eventNodes.metadata;
                int lastEventGroup = eventMetadata.length - 2;
                sets.FlatSet changedTargets = queue.changedTargets;
                if (lastEventGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = eventMetadata[group];
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            int slots = 8 - (~(group - lastEventGroup) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                if ((word & 0xffL) < 128L) {
                                    focus.EventNode eventNode = (focus.EventNode) eventElements[(group << 3) + slot];
                                    modifiers.NodeBase eventBase = (modifiers.NodeBase) eventNode;
                                    modifiers.NodeBase current = eventBase.node;
                                    // A detached event node is told Inactive and is not searched.
                                    if (!current.attached) {
                                        eventNode.onFocusChanged(inactive);
                                    } else {
                                        int severalTargets = 0;
                                        focus.TargetNode lastTarget = null;
                                        vectors.NodeStack pending = null;
                                        // Drops to 0 when any target found is also queued in
                                        // targetNodes. That target goes into changedTargets, and
                                        // the target pass sends its events instead.
                                        int needsEvent = 1;
                                        while (current != null) {
                                            if (current instanceof focus.TargetNode) {
                                                focus.TargetNode target = (focus.TargetNode) current;
                                                if (lastTarget != null) {
                                                    // Becomes 1 only when a second target is found.
                                                    severalTargets = 1;
                                                }
                                                if (targetNodes.contains(target)) {
                                                    changedTargets.add(target);
                                                    needsEvent = 0;
                                                }
                                                lastTarget = target;
                                            } else if ((current.kindSet & 0x400) != 0 && current instanceof nodes.DelegateHolder) {
                                                modifiers.NodeBase delegate = ((nodes.DelegateHolder) current).delegate;
                                                int matches = 0;
                                                for (; delegate != null; delegate = delegate.child) {
                                                    if ((delegate.kindSet & 0x400) != 0) {
                                                        if (++matches == 1) {
                                                            current = delegate;
                                                        } else {
                                                            if (pending == null) {
                                                                pending = new vectors.NodeStack(new modifiers.NodeBase[16]);
                                                            }
                                                            if (current != null) {
                                                                pending.add(current);
                                                                current = null;
                                                            }
                                                            pending.add(delegate);
                                                        }
                                                    }
                                                }
                                                if (matches == 1) {
                                                    continue;
                                                }
                                            }
                                            current = nodes.NodeWalk.pop(pending);
                                        }
                                        modifiers.NodeBase root = eventBase.node;
                                        if (!root.attached) {
                                            throw new IllegalStateException("visitChildren called on an unattached node");
                                        }
                                        vectors.NodeStack stack = new vectors.NodeStack(new modifiers.NodeBase[16]);
                                        modifiers.NodeBase firstChild = root.child;
                                        if (firstChild == null) {
                                            nodes.NodeWalk.addChildren(stack, root);
                                        } else {
                                            stack.add(firstChild);
                                        }
                                        while (stack.isNotEmpty()) {
                                            modifiers.NodeBase next = (modifiers.NodeBase) stack.removeAt(stack.size - 1);
                                            if ((next.childKindSet & 0x400) == 0) {
                                                nodes.NodeWalk.addChildren(stack, next);
                                            } else {
                                                for (; next != null; next = next.child) {
                                                    if ((next.kindSet & 0x400) != 0) {
                                                        vectors.NodeStack branches = null;
                                                        while (next != null) {
                                                            if (next instanceof focus.TargetNode) {
                                                                focus.TargetNode target = (focus.TargetNode) next;
                                                                if (lastTarget != null) {
                                                                    severalTargets = 1;
                                                                }
                                                                if (targetNodes.contains(target)) {
                                                                    changedTargets.add(target);
                                                                    needsEvent = 0;
                                                                }
                                                                lastTarget = target;
                                                            } else if ((next.kindSet & 0x400) != 0 && next instanceof nodes.DelegateHolder) {
                                                                modifiers.NodeBase delegate = ((nodes.DelegateHolder) next).delegate;
                                                                int hits = 0;
                                                                for (; delegate != null; delegate = delegate.child) {
                                                                    if ((delegate.kindSet & 0x400) != 0) {
                                                                        if (++hits == 1) {
                                                                            next = delegate;
                                                                        } else {
                                                                            if (branches == null) {
                                                                                branches = new vectors.NodeStack(new modifiers.NodeBase[16]);
                                                                            }
                                                                            if (next != null) {
                                                                                branches.add(next);
                                                                                next = null;
                                                                            }
                                                                            branches.add(delegate);
                                                                        }
                                                                    }
                                                                }
                                                                if (hits == 1) {
                                                                    continue;
                                                                }
                                                            }
                                                            next = nodes.NodeWalk.pop(branches);
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        if (needsEvent != 0) {
                                            // With two or more targets the mode is combined over
                                            // the event node. With one target it is that target's
                                            // mode, and with none it is Inactive.
                                            eventNode.onFocusChanged(severalTargets != 0 ? focus.EventDispatch.combinedMode(eventNode) : lastTarget != null ? lastTarget.getMode() : inactive);
                                        }
                                    }
                                }
                                word >>= 8;
                            }
                            if (slots != 8) {
                                break;
                            }
                        }
                        if (group == lastEventGroup) {
                            break;
                        }
                        group++;
                    }
                }
                eventNodes.clear();
                Object[] targetElements = targetNodes.elements;
                long[] targetMetadata = targetNodes.metadata;
                int lastTargetGroup = targetMetadata.length - 2;
                if (lastTargetGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = targetMetadata[group];
                        if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                            int slots = 8 - (~(group - lastTargetGroup) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                if ((word & 0xffL) < 128L) {
                                    focus.TargetNode target = (focus.TargetNode) targetElements[(group << 3) + slot];
                                    // Detached targets are skipped. Events are refreshed when
                                    // refreshMode changed the mode, or when the event pass
                                    // deferred to this target even though its mode stayed the
                                    // same.
                                    if (target.attached) {
                                        focus.FocusMode previous = target.getMode();
                                        target.refreshMode();
                                        if (previous != target.getMode() || changedTargets.contains(target)) {
                                            focus.EventDispatch.refreshEvents(target);
                                        }
                                    }
                                }
                                word >>= 8;
                            }
                            if (slots != 8) {
                                break;
                            }
                        }
                        if (group == lastTargetGroup) {
                            break;
                        }
                        group++;
                    }
                }
                targetNodes.clear();
                changedTargets.clear();
                // Runs after all sets are cleared. Anything it queues into them is reported as
                // unprocessed by the checks below.
                queue.onProcessed.invoke();
                if (!propertiesNodes.isEmpty()) {
                    errors.Failures.illegalState("Unprocessed FocusProperties nodes");
                    throw null;
                }
                if (!eventNodes.isEmpty()) {
                    errors.Failures.illegalState("Unprocessed FocusEvent nodes");
                    throw null;
                }
                if (!targetNodes.isEmpty()) {
                    errors.Failures.illegalState("Unprocessed FocusTarget nodes");
                    throw null;
                }
                return result;
            }
            case 10:
                androidx.compose.ui.focus.b_2 owner = (androidx.compose.ui.focus.b_2) this.receiver;
                if (owner.f.getMode() == inactive) {
                    owner.c.invoke();
                }
                return result;
            case 11:
            case 12:
                ((back.BackDispatcher) this.receiver).refreshEnabled();
                return result;
            case 13:
                View view = (View) this.receiver;
                // ContentCaptureSession exists only from API 29, and importance is set only from
                // API 30. Returns null below API 29 or when the view has no session.
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 30) {
                    capture.CaptureApi30.setImportance(view, 1);
                }
                if (sdk >= 29) {
                    ContentCaptureSession session = capture.CaptureApi29.sessionOf(view);
                    if (session != null) {
                        return new capture.CaptureSession(session, view);
                    }
                }
                return null;
            case 14:
                platform.HostView hostView = (platform.HostView) this.receiver;
                // Clears focus only when this view or a descendant holds it.
                if (hostView.isFocused() || hostView.hasFocus()) {
                    hostView.clearFocus();
                }
                return result;
            // Any kind above 14 ends up here.
            default:
                return ((platform.HostView) this.receiver).fetchFocusRect();
        }
    }
}
