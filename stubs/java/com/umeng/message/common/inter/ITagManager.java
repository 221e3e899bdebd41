// Stand-in for com.umeng.message.common.inter.ITagManager (Umeng push SDK): holds the Result of a
// tag request.
package com.umeng.message.common.inter;

public interface ITagManager {
    String FAIL = "fail";

    class Result {
        public String status = FAIL;
        public String msg;
        public int remain;

        @Override
        public String toString() {
            return "Result{status='" + status + "', msg='" + msg + "', remain=" + remain + "}";
        }
    }
}
