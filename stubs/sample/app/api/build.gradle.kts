// Module of the sample build.
