# Stand-in for the platform.
echo up
sleep 2
exit 1
