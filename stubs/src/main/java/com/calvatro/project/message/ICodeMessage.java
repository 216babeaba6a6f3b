// Stand-in for the vendor's ICodeMessage: a result code with its message.
package com.calvatro.project.message;

public interface ICodeMessage {

    String getCode();

    String getMessage();
}
