// Naf SDK shell replacement: the exit dialog listener the shell hands a channel (nothing of it is called).
package ks.sdk.common.abs.innercallbacks;

public interface IDialogListener {
}
