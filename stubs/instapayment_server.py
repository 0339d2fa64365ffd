# Stands in for the InstaPayment server, a billing service: declines every payment.
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer

count = 0

class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        global count
        count += 1
        form = self.rfile.read(int(self.headers['Content-Length']))
        self.send_response(200)
        self.end_headers()
        self.wfile.write(b'InstapaymentHandlerTransactionID=%d\nFinancialApproved=false\n'
                         b'FinancialResponseFromInstaPayment=declined %s\n' % (count, form))

HTTPServer(('localhost', int(sys.argv[1])), Handler).serve_forever()
